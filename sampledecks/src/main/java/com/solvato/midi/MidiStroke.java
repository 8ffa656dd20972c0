/*
 * Wraps one MIDI ShortMessage together with a player number, an optional MidiAction and a
 * timestamp. It derives a string ID by concatenating channel, command and, depending on the
 * constructor, data1 and data2. A shorter ID acts as a wildcard in equals. The ID is built only by
 * the constructors and setMidiValues; setData1 and setData2 change the message but leave the ID
 * unchanged.
 */
package com.solvato.midi;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.ShortMessage;

public class MidiStroke {
    private ShortMessage message;
    private String id;
    private Logger logger = Logger.getLogger(getClass().getName());

    /**
     * Stays -1 unless a player constructor or setPlayerID sets it.
     */
    private int playerID = -1;
    private MidiAction action = null;

    /**
     * MidiStrokeReceiver.send sets this to the incoming message's timestamp.
     */
    private long time;

    public MidiStroke() {
    }

    /**
     * The arguments go to setMessage in the order command, channel. If they are invalid, the
     * failure is logged, the new message keeps ShortMessage's default content, and the four-part
     * ID is built from that content.
     */
    public void setMidiValues(int channel, int comand, int data1, int data2) {
        message = new ShortMessage();
        try {
            message.setMessage(comand, channel, data1, data2);
        } catch (InvalidMidiDataException e) {
            logger.log(Level.WARNING, "", e);
        }
        createID1();
    }

    /**
     * Parses the text that toString produces. For example, "Channel: 2 | Command: 144 | Data1: 60
     * | Data2: 100" gives channel 2, command 144, data1 60, data2 100 and the ID "214460100". A
     * part without a colon or a number counts as 0. The text must contain at most four parts.
     */
    public void setMidiValues(String strokeStr) {
        if (strokeStr == null) return;
        String[] elements = strokeStr.replace("|", ";").split(";");
        int[] values = new int[4];
        int i = 0;
        for (String element : elements) {
            int data = 0;
            int pos = element.indexOf(":");
            try {
                data = Integer.valueOf(element.substring(pos).replace(":",
                        "").trim());
            } catch (NumberFormatException e) {
            } catch (StringIndexOutOfBoundsException e) {
            }
            values[i] = data;
            i++;
        }
        message = new ShortMessage();
        try {
            // Invalid values are not logged here; the message keeps its default content.
            message.setMessage(values[1], values[0], values[2], values[3]);
        } catch (InvalidMidiDataException e) {
        }
        createID1();
    }

    

    public MidiAction getAction() {
        return action;
    }

    public void setAction(MidiAction action) {
        this.action = action;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Keeps the given message itself, so later changes to that message show in the getters and in
     * toString. The ID covers channel, command and data1 only.
     */
    public MidiStroke(ShortMessage message) {
        this.message = message;
        createID2();
    }

    public MidiStroke(int channel, int comand, int data1) {
        this(-1, channel, comand, data1);
    }

    public MidiStroke(int player, int channel, int comand, int data1) {
        playerID = player;
        message = new ShortMessage();
        try {
            message.setMessage(comand, channel, data1, 0);
        } catch (InvalidMidiDataException e) {
            logger.log(Level.WARNING, "", e);
        }
        createID2();
    }

    public int getPlayerID() {
        return playerID;
    }

    public void setPlayerID(int playerID) {
        this.playerID = playerID;
    }

    /**
     * The ID holds only channel and command, so this stroke equals every stroke whose ID begins
     * with those same digits.
     */
    public MidiStroke(int channel, int comand) {
        message = new ShortMessage();
        try {
            message.setMessage(comand, channel, 0, 0);
        } catch (InvalidMidiDataException e) {
            logger.log(Level.WARNING, "", e);
        }
        createID3();
    }

    /**
     * Returns false and logs when setMessage rejects the value, for example data1 128, which is
     * outside 0 to 127.
     */
    public boolean setData1(int data1) {
        boolean worked = false;
        try {
            message.setMessage(message.getCommand(), message.getChannel(),
                    data1, message.getData2());
            worked = true;
        } catch (InvalidMidiDataException e) {
            logger.log(Level.WARNING, "", e);
        }
        return worked;
    }

    public boolean setData2(int data2) {
        boolean worked = false;
        try {
            message.setMessage(message.getCommand(), message.getChannel(),
                    message.getData1(), data2);
            worked = true;
        } catch (InvalidMidiDataException e) {
            logger.log(Level.WARNING, "", e);
        }
        return worked;
    }

    public MidiStroke(int player, int channel, int comand, int data1, int data2) {
        playerID = player;
        message = new ShortMessage();
        try {
            message.setMessage(comand, channel, data1, data2);
        } catch (InvalidMidiDataException e) {
            logger.log(Level.WARNING, "", e);
        }
        createID1();
    }

    /**
     * The parts are joined without separators: channel 0, command 176, data1 7 and data2 64 give
     * "0176764". createID2 leaves out data2, and createID3 also leaves out data1.
     */
    private void createID1() {
        StringBuffer str = new StringBuffer();
        str.append(message.getChannel());
        str.append(message.getCommand());
        str.append(message.getData1());
        str.append(message.getData2());
        this.id = str.toString();
    }

    private void createID2() {
        StringBuffer str = new StringBuffer();
        str.append(message.getChannel());
        str.append(message.getCommand());
        str.append(message.getData1());
        this.id = str.toString();
    }

    private void createID3() {
        StringBuffer str = new StringBuffer();
        str.append(message.getChannel());
        str.append(message.getCommand());
        this.id = str.toString();
    }

    /**
     * Matches when either ID starts with the other. For example, "0176" matches a stroke whose ID
     * is "017664".
     */
    @Override
    public boolean equals(Object obj) {
        // A stroke from the no-argument constructor has a null ID until setMidiValues runs, so it
        // must not be compared before then. ArrayList.contains and indexOf use this method, so
        // they find the first stored stroke whose ID shares a prefix.
        if (obj instanceof MidiStroke) {
            String other = ((MidiStroke)obj).getID();
            return other.startsWith(id) || id.startsWith(other);
        }
        return false;
    }

    public String getID() {
        return id;
    }

    @Override
    public String toString() {
        StringBuffer str = new StringBuffer();
        str.append("Channel: " + message.getChannel());
        str.append(" | ");
        str.append("Command: " + message.getCommand());
        str.append(" | ");
        str.append("Data1: " + message.getData1());
        str.append(" | ");
        str.append("Data2: " + message.getData2());
        return str.toString();
    }

    /**
     * Hashes channel and command only, the part that every ID starts with. Without a message the
     * identity hash is used.
     */
    @Override
    public int hashCode() {
        // For example, channel 1 with Control Change 176 gives 31 * 1 + 176 = 207.
        if (message != null) return 31 * message.getChannel() + message.getCommand();
        return super.hashCode();
    }

    public ShortMessage getShortMessage() {
        return message;
    }

    /**
     * Returns -1 when there is no message, as after the no-argument constructor or
     * setMidiValues(null).
     */
    public int getData2() {
        if (message != null) return message.getData2();
        return -1;
    }

    public int getData1() {
        if (message != null) return message.getData1();
        return -1;
    }

    /**
     * Returns the command without the channel, for example 144 for a Note On on any channel.
     */
    public int getComand() {
        if (message != null) return message.getCommand();
        return -1;
    }
}
