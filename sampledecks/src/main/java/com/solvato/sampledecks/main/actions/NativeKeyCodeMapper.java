/*
 * Translates key codes from the jnativehook global keyboard hook, the NativeKeyEvent VC_
 * constants, into java.awt.event.KeyEvent VK_ codes with one static switch. Callers pass the raw
 * native code and get back a value they can compare with ordinary Swing and AWT key constants.
 * Media, browser, power and app-launch keys, and every code with no case, come back as
 * VK_UNDEFINED, which AWT defines as 0. The class holds no fields, so concurrent calls from the
 * hook thread and the event thread cannot interfere.
 */
package com.solvato.sampledecks.main.actions;

import java.awt.event.KeyEvent;

import org.jnativehook.keyboard.NativeKeyEvent;

/**
 * Maps native scan codes to AWT key codes (KeyEvent.VK_ values); unknown
 * codes map to 0.
 */
public final class NativeKeyCodeMapper {

    /**
     * A pure lookup with no state. Any code not listed returns 0, so callers must treat 0 as no
     * key.
     */
    public static int toKeyCode(int scancode) {

        // The parameter is copied without masking or a range check, so negative or very large
        // values are not rejected and simply reach the default case.
        int rawKeyCode = scancode;

        // Left unassigned on purpose: Java's definite-assignment rule makes every path, including
        // default, set it before the return, so a new case that forgets to assign will not
        // compile.
        int keyCode;

        // Case order has no effect on the result, so cases may be regrouped freely. A duplicate
        // case label will not compile, so each input code can map to one result only.
        switch (rawKeyCode) {
            case NativeKeyEvent.VC_ESCAPE:
                keyCode = KeyEvent.VK_ESCAPE;
                // Every case must end with break. Without this one, Escape would fall into the
                // next case and return VK_1, because the later assignment overwrites the earlier
                // one.
                break;
            // Codes 2 to 11 follow the top key row: 2 gives VK_1 and 11 gives VK_0.
            case NativeKeyEvent.VC_1:
                // AWT defines VK_0 to VK_9 as the ASCII digit values, so VK_1 is 49, the same as
                // the char '1'.
                keyCode = KeyEvent.VK_1;
                break;
            case NativeKeyEvent.VC_2:
                keyCode = KeyEvent.VK_2;
                break;
            case NativeKeyEvent.VC_3:
                keyCode = KeyEvent.VK_3;
                break;
            case NativeKeyEvent.VC_4:
                keyCode = KeyEvent.VK_4;
                break;
            case NativeKeyEvent.VC_5:
                keyCode = KeyEvent.VK_5;
                break;
            case NativeKeyEvent.VC_6:
                keyCode = KeyEvent.VK_6;
                break;
            case NativeKeyEvent.VC_7:
                keyCode = KeyEvent.VK_7;
                break;
            case NativeKeyEvent.VC_8:
                keyCode = KeyEvent.VK_8;
                break;
            case NativeKeyEvent.VC_9:
                keyCode = KeyEvent.VK_9;
                break;
            case NativeKeyEvent.VC_0:
                keyCode = KeyEvent.VK_0;
                break;
            case NativeKeyEvent.VC_MINUS:
                keyCode = KeyEvent.VK_MINUS;
                break;
            case NativeKeyEvent.VC_EQUALS:
                keyCode = KeyEvent.VK_EQUALS;
                break;
            // The native name has no underscore but the AWT constant is VK_BACK_SPACE, so a search
            // by name finds only one side.
            case NativeKeyEvent.VC_BACKSPACE:
                keyCode = KeyEvent.VK_BACK_SPACE;
                break;
            case NativeKeyEvent.VC_TAB:
                keyCode = KeyEvent.VK_TAB;
                break;
            // Letter keys follow keyboard rows rather than the alphabet. For example, 16 gives
            // VK_Q and 30 gives VK_A.
            case NativeKeyEvent.VC_Q:
                keyCode = KeyEvent.VK_Q;
                break;
            case NativeKeyEvent.VC_W:
                keyCode = KeyEvent.VK_W;
                break;
            case NativeKeyEvent.VC_E:
                keyCode = KeyEvent.VK_E;
                break;
            case NativeKeyEvent.VC_R:
                keyCode = KeyEvent.VK_R;
                break;
            case NativeKeyEvent.VC_T:
                keyCode = KeyEvent.VK_T;
                break;
            case NativeKeyEvent.VC_Y:
                keyCode = KeyEvent.VK_Y;
                break;
            case NativeKeyEvent.VC_U:
                keyCode = KeyEvent.VK_U;
                break;
            case NativeKeyEvent.VC_I:
                keyCode = KeyEvent.VK_I;
                break;
            case NativeKeyEvent.VC_O:
                keyCode = KeyEvent.VK_O;
                break;
            case NativeKeyEvent.VC_P:
                keyCode = KeyEvent.VK_P;
                break;
            case NativeKeyEvent.VC_OPEN_BRACKET:
                keyCode = KeyEvent.VK_OPEN_BRACKET;
                break;
            case NativeKeyEvent.VC_CLOSE_BRACKET:
                keyCode = KeyEvent.VK_CLOSE_BRACKET;
                break;
            case NativeKeyEvent.VC_ENTER:
                keyCode = KeyEvent.VK_ENTER;
                break;
            // Codes 29, 42, 54, 55 and 56 are not listed and return 0.
            case NativeKeyEvent.VC_A:
                // VK_A to VK_Z equal the uppercase ASCII letters, so VK_A is 65, and a result can
                // be compared with an uppercase char directly.
                keyCode = KeyEvent.VK_A;
                break;
            case NativeKeyEvent.VC_S:
                keyCode = KeyEvent.VK_S;
                break;
            case NativeKeyEvent.VC_D:
                keyCode = KeyEvent.VK_D;
                break;
            case NativeKeyEvent.VC_F:
                keyCode = KeyEvent.VK_F;
                break;
            case NativeKeyEvent.VC_G:
                keyCode = KeyEvent.VK_G;
                break;
            case NativeKeyEvent.VC_H:
                keyCode = KeyEvent.VK_H;
                break;
            case NativeKeyEvent.VC_J:
                keyCode = KeyEvent.VK_J;
                break;
            case NativeKeyEvent.VC_K:
                keyCode = KeyEvent.VK_K;
                break;
            case NativeKeyEvent.VC_L:
                keyCode = KeyEvent.VK_L;
                break;
            case NativeKeyEvent.VC_SEMICOLON:
                keyCode = KeyEvent.VK_SEMICOLON;
                break;
            case NativeKeyEvent.VC_QUOTE:
                keyCode = KeyEvent.VK_QUOTE;
                break;
            // As with backspace, the AWT spelling differs from the native one: VC_BACKQUOTE
            // becomes VK_BACK_QUOTE.
            case NativeKeyEvent.VC_BACKQUOTE:
                keyCode = KeyEvent.VK_BACK_QUOTE;
                break;
            case NativeKeyEvent.VC_BACK_SLASH:
                keyCode = KeyEvent.VK_BACK_SLASH;
                break;
            case NativeKeyEvent.VC_Z:
                keyCode = KeyEvent.VK_Z;
                break;
            case NativeKeyEvent.VC_X:
                keyCode = KeyEvent.VK_X;
                break;
            case NativeKeyEvent.VC_C:
                keyCode = KeyEvent.VK_C;
                break;
            case NativeKeyEvent.VC_V:
                keyCode = KeyEvent.VK_V;
                break;
            case NativeKeyEvent.VC_B:
                keyCode = KeyEvent.VK_B;
                break;
            case NativeKeyEvent.VC_N:
                keyCode = KeyEvent.VK_N;
                break;
            case NativeKeyEvent.VC_M:
                keyCode = KeyEvent.VK_M;
                break;
            case NativeKeyEvent.VC_COMMA:
                keyCode = KeyEvent.VK_COMMA;
                break;
            case NativeKeyEvent.VC_PERIOD:
                keyCode = KeyEvent.VK_PERIOD;
                break;
            case NativeKeyEvent.VC_SLASH:
                keyCode = KeyEvent.VK_SLASH;
                break;
            // Larger codes such as 3639 sit among the small ones. Their position does not matter
            // because the switch matches exact values.
            case NativeKeyEvent.VC_PRINTSCREEN:
                keyCode = KeyEvent.VK_PRINTSCREEN;
                break;
            case NativeKeyEvent.VC_SPACE:
                keyCode = KeyEvent.VK_SPACE;
                break;
            // Lock keys return only the key's identity; the int result carries no on or off lock
            // state.
            case NativeKeyEvent.VC_CAPS_LOCK:
                keyCode = KeyEvent.VK_CAPS_LOCK;
                break;
            // F1 to F10 are grouped here, while F11 and F12 are listed further down after Home,
            // and F13 to F24 further still.
            case NativeKeyEvent.VC_F1:
                keyCode = KeyEvent.VK_F1;
                break;
            case NativeKeyEvent.VC_F2:
                keyCode = KeyEvent.VK_F2;
                break;
            case NativeKeyEvent.VC_F3:
                keyCode = KeyEvent.VK_F3;
                break;
            case NativeKeyEvent.VC_F4:
                keyCode = KeyEvent.VK_F4;
                break;
            case NativeKeyEvent.VC_F5:
                keyCode = KeyEvent.VK_F5;
                break;
            case NativeKeyEvent.VC_F6:
                keyCode = KeyEvent.VK_F6;
                break;
            case NativeKeyEvent.VC_F7:
                keyCode = KeyEvent.VK_F7;
                break;
            case NativeKeyEvent.VC_F8:
                keyCode = KeyEvent.VK_F8;
                break;
            case NativeKeyEvent.VC_F9:
                keyCode = KeyEvent.VK_F9;
                break;
            case NativeKeyEvent.VC_F10:
                keyCode = KeyEvent.VK_F10;
                break;
            case NativeKeyEvent.VC_NUM_LOCK:
                keyCode = KeyEvent.VK_NUM_LOCK;
                break;
            case NativeKeyEvent.VC_PAUSE:
                keyCode = KeyEvent.VK_PAUSE;
                break;
            case NativeKeyEvent.VC_SCROLL_LOCK:
                keyCode = KeyEvent.VK_SCROLL_LOCK;
                break;
            // Home sits among the function keys, away from End, Page Up and Page Down further
            // down, so look in both places when changing the navigation keys.
            case NativeKeyEvent.VC_HOME:
                keyCode = KeyEvent.VK_HOME;
                break;
            case NativeKeyEvent.VC_F11:
                keyCode = KeyEvent.VK_F11;
                break;
            case NativeKeyEvent.VC_F12:
                keyCode = KeyEvent.VK_F12;
                break;

            // Every code in this group yields the same result, an undefined key.
            case NativeKeyEvent.VC_MEDIA_PREVIOUS:
            case NativeKeyEvent.VC_MEDIA_NEXT:
            case NativeKeyEvent.VC_VOLUME_MUTE:
            case NativeKeyEvent.VC_APP_CALCULATOR:
            case NativeKeyEvent.VC_MEDIA_PLAY:
            case NativeKeyEvent.VC_MEDIA_STOP:
            case NativeKeyEvent.VC_MEDIA_EJECT:
            case NativeKeyEvent.VC_VOLUME_DOWN:
            case NativeKeyEvent.VC_VOLUME_UP:
            case NativeKeyEvent.VC_BROWSER_HOME:
            case NativeKeyEvent.VC_APP_MUSIC:
            case NativeKeyEvent.VC_POWER:
            case NativeKeyEvent.VC_SLEEP:
            case NativeKeyEvent.VC_WAKE:
            case NativeKeyEvent.VC_APP_PICTURES:
            case NativeKeyEvent.VC_BROWSER_SEARCH:
            case NativeKeyEvent.VC_BROWSER_FAVORITES:
            case NativeKeyEvent.VC_BROWSER_REFRESH:
            case NativeKeyEvent.VC_BROWSER_STOP:
            case NativeKeyEvent.VC_BROWSER_FORWARD:
            case NativeKeyEvent.VC_BROWSER_BACK:
            case NativeKeyEvent.VC_APP_MAIL:
            case NativeKeyEvent.VC_MEDIA_SELECT:
                // VK_UNDEFINED is 0, the same value the default case gives, so deleting this whole
                // group would not change any result.
                keyCode = KeyEvent.VK_UNDEFINED;
                break;

            // Page Up, End, Page Down, Insert and Delete each map to the AWT constant of the same
            // name.
            case NativeKeyEvent.VC_PAGE_UP:
                keyCode = KeyEvent.VK_PAGE_UP;
                break;
            case NativeKeyEvent.VC_END:
                keyCode = KeyEvent.VK_END;
                break;
            case NativeKeyEvent.VC_PAGE_DOWN:
                keyCode = KeyEvent.VK_PAGE_DOWN;
                break;
            case NativeKeyEvent.VC_INSERT:
                keyCode = KeyEvent.VK_INSERT;
                break;
            case NativeKeyEvent.VC_DELETE:
                keyCode = KeyEvent.VK_DELETE;
                break;
            // The context menu key keeps its own AWT code rather than falling to 0 like the media
            // and browser keys.
            case NativeKeyEvent.VC_CONTEXT_MENU:
                keyCode = KeyEvent.VK_CONTEXT_MENU;
                break;

            // F13 to F24 use codes 91-93 and 99-107. Codes 94 to 98 are not listed and return 0.
            case NativeKeyEvent.VC_F13:
                keyCode = KeyEvent.VK_F13;
                break;
            case NativeKeyEvent.VC_F14:
                keyCode = KeyEvent.VK_F14;
                break;
            case NativeKeyEvent.VC_F15:
                keyCode = KeyEvent.VK_F15;
                break;
            case NativeKeyEvent.VC_F16:
                keyCode = KeyEvent.VK_F16;
                break;
            case NativeKeyEvent.VC_F17:
                keyCode = KeyEvent.VK_F17;
                break;
            case NativeKeyEvent.VC_F18:
                keyCode = KeyEvent.VK_F18;
                break;
            case NativeKeyEvent.VC_F19:
                keyCode = KeyEvent.VK_F19;
                break;
            case NativeKeyEvent.VC_F20:
                keyCode = KeyEvent.VK_F20;
                break;
            case NativeKeyEvent.VC_F21:
                keyCode = KeyEvent.VK_F21;
                break;
            case NativeKeyEvent.VC_F22:
                keyCode = KeyEvent.VK_F22;
                break;
            case NativeKeyEvent.VC_F23:
                keyCode = KeyEvent.VK_F23;
                break;
            case NativeKeyEvent.VC_F24:
                keyCode = KeyEvent.VK_F24;
                break;

            // Up, left, right and down come from separate single codes, unlike the shared group
            // above.
            case NativeKeyEvent.VC_UP:
                keyCode = KeyEvent.VK_UP;
                break;

            case NativeKeyEvent.VC_LEFT:
                keyCode = KeyEvent.VK_LEFT;
                break;

            case NativeKeyEvent.VC_RIGHT:
                keyCode = KeyEvent.VK_RIGHT;
                break;

            case NativeKeyEvent.VC_DOWN:
                keyCode = KeyEvent.VK_DOWN;
                break;

            // The Sun keys map to AWT constants whose names drop the SUN prefix; help becomes
            // VK_HELP rather than a VK_SUN_ name.
            case NativeKeyEvent.VC_SUN_HELP:
                keyCode = KeyEvent.VK_HELP;
                break;
            // The Japanese input keys map one to one onto AWT constants with the same names.
            case NativeKeyEvent.VC_KATAKANA:
                keyCode = KeyEvent.VK_KATAKANA;
                break;

            case NativeKeyEvent.VC_UNDERSCORE:
                keyCode = KeyEvent.VK_UNDERSCORE;
                break;

            case NativeKeyEvent.VC_KANJI:
                keyCode = KeyEvent.VK_KANJI;
                break;

            case NativeKeyEvent.VC_HIRAGANA:
                keyCode = KeyEvent.VK_HIRAGANA;
                break;

            case NativeKeyEvent.VC_SUN_PROPS:
                keyCode = KeyEvent.VK_PROPS;
                break;
            case NativeKeyEvent.VC_SUN_STOP:
                keyCode = KeyEvent.VK_STOP;
                break;
            case NativeKeyEvent.VC_SUN_AGAIN:
                keyCode = KeyEvent.VK_AGAIN;
                break;

            case NativeKeyEvent.VC_SUN_CUT:
                keyCode = KeyEvent.VK_CUT;
                break;
            case NativeKeyEvent.VC_SUN_COPY:
                keyCode = KeyEvent.VK_COPY;
                break;
            case NativeKeyEvent.VC_SUN_FIND:
                keyCode = KeyEvent.VK_FIND;
                break;

            // Keypad keys have no case here, so any code not equal to one of the labels above,
            // keypad digits included, returns 0 from this branch.
            default:
                keyCode = KeyEvent.VK_UNDEFINED;
                break;
        }
        // Callers cannot tell an unlisted code from one of the explicit undefined keys, since both
        // return 0.
        return keyCode;
    }
}
