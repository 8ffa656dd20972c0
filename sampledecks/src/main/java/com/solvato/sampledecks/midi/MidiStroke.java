/*
 * Wraps one javax.sound.midi ShortMessage together with a compact ID string, an optional player
 * number, an attached action and a timestamp. Each constructor or setMidiValues fills the message
 * and then builds the ID from channel, command, Data1 and Data2 concatenated without separators,
 * keeping more or fewer of them depending on which constructor ran. equals compares by ID prefix
 * and hashCode by channel and command, which lets strokes serve as HashMap keys, as
 * UMMidiInputMap_AC uses them. toString gives the "Channel: | Command: | Data1: | Data2:" text
 * that setMidiValues(String) parses back.
 */
package com.solvato.sampledecks.midi;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.ShortMessage;

public class MidiStroke {
    
    /**
     * Null only after the no-argument constructor until a setMidiValues call; the data getters
     * return -1 in that state.
     */
    private ShortMessage shortMidiMessage;
    /**
     * Built once by a constructor or setMidiValues; setData1 and setData2 do not rebuild it.
     */
    private String id;
    
    private Logger logger;    
    /**
     * -1 means the stroke is tied to no player.
     */
    private int playerID = -1;
    
    private UMMidiActions_IF action = null;
    
    private long time;
    
    /**
     * Leaves the message and ID null, so one of the setMidiValues methods must run before
     * toString, equals or getID are used.
     */
    public MidiStroke() {
        
        logger = Logger.getLogger(this.getClass().getName());
    }
    
    /**
     * The ID covers all four values; if setMessage rejects them the warning is logged and the ID
     * is built from the message as it stands.
     */
    public void setMidiValues(int channel, int command, int data1, int data2) {
        
        shortMidiMessage = new ShortMessage();
        try {
            shortMidiMessage.setMessage(command, channel, data1, data2);
        } catch (InvalidMidiDataException e) {
            logger.log(Level.WARNING, "", e);
        }
        
        
        createID1();        
    }
    
    /**
     * Parses toString's format: "Channel: 9 | Command: 144 | Data1: 36 | Data2: 0" splits into
     * four segments and yields values 9, 144, 36 and 0 in that order.
     */
    public void setMidiValues(String idString) {

        if(idString == null) return;
        
        idString = idString.replace("|", ";");
        
        int index = 0;
        
        char compare = ':';        
        int[] values = new int[4];
        
        for(String value : idString.split(";")) {
            
            int i = value.indexOf(compare);
            
            int midi = 0;
            try {
                // A segment without ':' makes substring(-1) throw and a "*" fails to parse; both
                // are caught and leave 0 for that field.
                midi = Integer.valueOf( value.substring(i).replace(":", "").trim() );
            } catch(NumberFormatException | StringIndexOutOfBoundsException e) {
            }
            values[index] = midi;
            
            index++;
        }
        
        shortMidiMessage = new ShortMessage();
        try {
            // values follow toString's order (channel, command, Data1, Data2), whereas setMessage
            // takes the command first; a rejected message is ignored here without logging.
            shortMidiMessage.setMessage(values[1],  values[0], values[2], values[3]);  // last value = Data2 = OFF velocity
        } catch (InvalidMidiDataException e) { 
        }
        
        createID1();
    }
    
    public UMMidiActions_IF getAction() {
        return action;
    }

    public void setAction(UMMidiActions_IF action) {
        this.action = action;
    }
    

    public long getTime() {
        return time;
    }
    
    public void setTime(long time) {
        this.time = time;
    }
    
    /**
     * ID leaves out Data2, so channel 9, command 144, Data1 36 gives "914436" whatever the
     * velocity.
     */
    public MidiStroke(ShortMessage shortMessage) {
        
        logger = Logger.getLogger(this.getClass().getName());
        
        shortMidiMessage = shortMessage;
        createID2();
    }
    
    /**
     * Data2 is fixed at 0 and, as with the ShortMessage constructor, is left out of the ID.
     */
    public MidiStroke(int playerID, int channel, int command, int data1) {

        logger = Logger.getLogger(this.getClass().getName());

        this.playerID = playerID;

        shortMidiMessage = new ShortMessage();
        try {
            shortMidiMessage.setMessage(command, channel, data1, 0);
        } catch (InvalidMidiDataException e) {
            logger.log(Level.WARNING, "", e);
        }


        createID2();
    }
    public MidiStroke(int channel, int command, int data1) {
        
        this(-1, channel, command, data1);
    }
    
    public int getPlayerID() {
        return playerID;
    }

    public void setPlayerID(int playerID) {
        this.playerID = playerID;
    }
        
    /**
     * ID keeps only channel and command, such as "9144", so this stroke equals any fuller stroke
     * on the same channel and command.
     */
    public MidiStroke(int channel, int command) {
        
        logger = Logger.getLogger(this.getClass().getName());
        
        shortMidiMessage = new ShortMessage();
        try {
            shortMidiMessage.setMessage(command, channel, 0, 0);
        } catch (InvalidMidiDataException e) {
            logger.log(Level.WARNING, "", e);
        }

        createID3();
    }
    
    /**
     * Rebuilds the message with the existing command, channel and Data2; returns false when
     * setMessage rejects the value, such as one above 127, and leaves the ID unchanged either way.
     */
    public boolean setData1(int data1) {
        
        boolean executed = false;
        try {
            shortMidiMessage.setMessage(shortMidiMessage.getCommand(), shortMidiMessage.getChannel(), data1, shortMidiMessage.getData2());
            
            executed = true;
        } catch (InvalidMidiDataException e) {
            logger.log(Level.WARNING, "", e);
        }
        
        return executed;
    }
    
    public boolean setData2(int data2) {
        
        boolean executed = false;
        try {
            shortMidiMessage.setMessage(shortMidiMessage.getCommand(), shortMidiMessage.getChannel(), shortMidiMessage.getData1(), data2);
            executed = true;
        } catch (InvalidMidiDataException e) {
            logger.log(Level.WARNING, "", e);
        }
        
        return executed;
    }
    
        
    /**
     * Current problem:
     * 
     * Data1 = Notes -> dont care about the velocity (=Data2)
     * Data1 = Pitch sticks/wheel and CCs -> care about
     * 
     * @param playerID
     * @param channel
     * @param command
     * @param data1
     * @param data2
     */
    public MidiStroke(int playerID, int channel, int command, int data1, int data2) {
        
        logger = Logger.getLogger(this.getClass().getName());
                    
        this.playerID = playerID;
        
        shortMidiMessage = new ShortMessage();
        try {
            shortMidiMessage.setMessage(command, channel, data1, data2);
        } catch (InvalidMidiDataException e) {
            logger.log(Level.WARNING, "", e);
        }
        
        // All four values go into the ID: channel 9, command 144, Data1 36, Data2 100 gives
        // "914436100".
        createID1();
    }
    
    private void createID1() {
        
        StringBuffer buffer = new StringBuffer();
        buffer.append( shortMidiMessage.getChannel()    );
        buffer.append( shortMidiMessage.getCommand()    );
        buffer.append( shortMidiMessage.getData1()      );
        buffer.append( shortMidiMessage.getData2()      );
        
        id = buffer.toString();
    }
    
    private void createID2() {
        
        StringBuffer buffer = new StringBuffer();
        buffer.append( shortMidiMessage.getChannel()    );
        buffer.append( shortMidiMessage.getCommand()    );
        buffer.append( shortMidiMessage.getData1()      );
        
        id = buffer.toString();
    }
    
    private void createID3() {
        
        StringBuffer buffer = new StringBuffer();
        buffer.append( shortMidiMessage.getChannel()    );
        buffer.append( shortMidiMessage.getCommand()    );
        
        id = buffer.toString();
    }
    
    

    public boolean equals(Object obj) {
        
        
        if(obj instanceof MidiStroke) {
            
            // This is true when the other stroke has the same channel and its ID starts with this
            // one, so a channel+command stroke equals any fuller stroke with those values. It does
            // not hold the other way round.
            MidiStroke other = (MidiStroke) obj;
            // With IDs "9144" and "914436" on channel 9, the shorter stroke's equals returns true
            // against the longer one, while the longer stroke's equals returns false.
            return other.getShortMessage().getChannel() == shortMidiMessage.getChannel() && other.getID().startsWith(id);
        }

        return false;
    }
    
    public String getID() {
        return id;
    }


    public String toString() {

        StringBuffer buffer = new StringBuffer();
        buffer.append( "Channel: "  + shortMidiMessage.getChannel()   );
        buffer.append( " | " );
        buffer.append( "Command: "  + shortMidiMessage.getCommand()   );
        buffer.append( " | " );
        buffer.append( "Data1: "    + shortMidiMessage.getData1()     );
        buffer.append( " | " );
        buffer.append( "Data2: "    + shortMidiMessage.getData2()     );

        return buffer.toString();
    }
    
    @Override
    public int hashCode() {

        if(shortMidiMessage == null) {
            return super.hashCode();
        }
        // Only channel and command are hashed, as every stroke that equals this one shares them.
        return shortMidiMessage.getChannel() * 256 + shortMidiMessage.getCommand();
    }
    


    public ShortMessage getShortMessage() {
        return shortMidiMessage;
    }

    /**
     * -1 marks a missing message, since real data bytes run from 0 to 127.
     */
    public int getData2() {
        if(shortMidiMessage != null)
            return shortMidiMessage.getData2();
        else
            return -1;
        
    }

    public int getData1() {
        if(shortMidiMessage != null)
            return shortMidiMessage.getData1();
        else
            return -1;
    }

    public int getComand() {
        if(shortMidiMessage != null)
            return shortMidiMessage.getCommand();
        else
            return -1;
    }

}
