/*
 * Static string helpers that join and split int lists, convert between byte arrays and BitSets,
 * search case-insensitively with a regex, replace substrings once or repeatedly, and hex-encode
 * bytes. The only shared state is a logger, which replaceStringAll writes to. main round-trips a
 * sample array through ImplodetoString and ExplodeToInt.
 */
package com.evsatix.java.lang;

import com.evsatix.java.util.Collections_HC;

import java.util.BitSet;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtilities {
    //------------------------------------------------------------------------
    //Logger
    //------------------------------------------------------------------------

    private static Logger logger = Logger.getLogger(StringUtilities.class.getName());

    
    /**
     * implodes Integer Array to String
     */
    public static String ImplodetoString(int[] toBeImploded) {
        // Each value is followed by a comma, and the last comma is then removed. For example
        // {100,23} gives "100,23", and an empty array gives "".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < toBeImploded.length; i++) {
            int toImplode = toBeImploded[i];
            sb.append(toImplode+",");
        }
        if (sb.length() > 0) {
            sb.delete(sb.length()-1, sb.length());
        }
        return sb.toString();
    }

    public static int[] ExplodeToInt(String toBeTokenized, String seperator) {
        // seperator is a regular expression, so "." or "|" must be escaped. Trailing empty tokens
        // are dropped, and any other empty or non-numeric token makes parseInt throw
        // NumberFormatException.
        String[] tokens = toBeTokenized.split(seperator);
        int[] tokenInt = new int[tokens.length];
        for (int i = 0; i < tokens.length; i++) {
            String toImplode = tokens[i];
            tokenInt[i] = Integer.parseInt(toImplode);
        }
        return tokenInt;
    }
    
    public static String[] ExplodeToString(String toBeTokenized, String seperator) {
        
        // seperator is a regular expression here as well.
        return toBeTokenized.split(seperator);
    }
    
    public static void main(String[] args) {
        int[] toImplode = new int[] {100,23,23,2,1};
        String imploded = ImplodetoString(toImplode);
        System.out.println(imploded);
        
        Collections_HC.toString(ExplodeToInt(imploded, ","));
        
        
    }
    

    /**
     * Converts a byte array into a BitSet (last byte holds the lowest bits).
     * @param bytes the bytes to convert
     * @return the resulting BitSet
     */

    public static BitSet fromByteArray(byte[] bytes) {
        // Bit i is read from byte bytes.length-1-i/8 at position i%8, so the last byte fills bits
        // 0 to 7. For {0x01, 0x00}, bit 8 is set.
        BitSet bits = new BitSet();
        for (int i = 0; i < bytes.length * 8; i++) {
            if ((bytes[bytes.length - i / 8 - 1] & (1 << (i % 8))) > 0) {
                bits.set(i);
            }
        }
        return bits;
    }

    public static byte[] toByteArray(BitSet bits) {
        // The array has length()/8+1 bytes, so there is one extra zero byte at the front when the
        // length is a multiple of 8. A BitSet with only bit 7 set gives {0x00, 0x80}, and an empty
        // one gives {0x00}.
        byte[] bytes = new byte[bits.length() / 8 + 1];
        for (int i = 0; i < bits.length(); i++) {
            if (bits.get(i)) {
                bytes[bytes.length - i / 8 - 1] |= 1 << (i % 8);
            }
        }
        return bytes;
    }


    public static boolean contains(String regex, String toSearch) {
        // The pattern is compiled on each call, and find succeeds on a match anywhere in toSearch.
        Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(toSearch);
        return m.find();
    }
    

    public static String replaceString(String text,
            String replace, String with) {
        // Replaces every literal occurrence in one pass, and occurrences created by the
        // replacement stay.
        return text.replace(replace, with);
    }
    
    public static String replaceStringAll(String text,
            String replace, String with) {
        
        StringBuffer buffer = new StringBuffer(text);
        
        int index=0;
        
        logger.info("replaceAll "+ text+" from: "+replace+" to: "+with);
        
        // When with contains replace (or replace is empty), repeating would never end; replace once.
        if (with.contains(replace)) {
            return text.replace(replace, with);
        }
        
     while(index!=-1){

       // Replacing the last occurrence and searching again repeats until none remain, so
       // occurrences created by the replacement are replaced too. For example, replacing "ab" with
       // "b" in "aab" gives "ab" and then "b".
       index = buffer.lastIndexOf(replace);
       if(index!=-1){
         buffer = buffer.replace(index, index + replace.length(), with);
       }  
      }

    return buffer.toString();
}
    
    /* compute the hex version, e.g. of an MD5 digest */
    public static String toHex(byte[] binBytes) {
        // The initial capacity fits a 16-byte digest, and longer input just grows the buffer.
        StringBuffer buffer = new StringBuffer(2 * 16);

        for (byte b : binBytes) {
            // Masking maps negative bytes to 0-255, and values below 0x10 get a leading zero. Each
            // byte therefore gives two lowercase hex digits: -1 gives "ff" and 10 gives "0a".
            int value = b & 0xFF;
            String hex = Integer.toHexString(value);
            if (value < 0x10) {
                hex = "0" + hex;
            }
            buffer.append(hex);
        }
        return buffer.toString();
    }
}
