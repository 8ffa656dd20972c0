package com.solvato.sampledecks.main.actions;

import java.awt.event.KeyEvent;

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

        int rawKeyCode = scancode;

        int keyCode;

        // Case order has no effect on the result, so cases may be regrouped freely. A duplicate
        // case label will not compile, so each input code can map to one result only.
        switch (rawKeyCode) {
            case 1:
                keyCode = KeyEvent.VK_ESCAPE;
                break;
            // Codes 2 to 11 follow the top key row: 2 gives VK_1 and 11 gives VK_0.
            case 2:
                keyCode = KeyEvent.VK_1;
                break;
            case 3:
                keyCode = KeyEvent.VK_2;
                break;
            case 4:
                keyCode = KeyEvent.VK_3;
                break;
            case 5:
                keyCode = KeyEvent.VK_4;
                break;
            case 6:
                keyCode = KeyEvent.VK_5;
                break;
            case 7:
                keyCode = KeyEvent.VK_6;
                break;
            case 8:
                keyCode = KeyEvent.VK_7;
                break;
            case 9:
                keyCode = KeyEvent.VK_8;
                break;
            case 10:
                keyCode = KeyEvent.VK_9;
                break;
            case 11:
                keyCode = KeyEvent.VK_0;
                break;
            case 12:
                keyCode = KeyEvent.VK_MINUS;
                break;
            case 13:
                keyCode = KeyEvent.VK_EQUALS;
                break;
            case 14:
                keyCode = KeyEvent.VK_BACK_SPACE;
                break;
            case 15:
                keyCode = KeyEvent.VK_TAB;
                break;
            // Letter keys follow keyboard rows rather than the alphabet. For example, 16 gives
            // VK_Q and 30 gives VK_A.
            case 16:
                keyCode = KeyEvent.VK_Q;
                break;
            case 17:
                keyCode = KeyEvent.VK_W;
                break;
            case 18:
                keyCode = KeyEvent.VK_E;
                break;
            case 19:
                keyCode = KeyEvent.VK_R;
                break;
            case 20:
                keyCode = KeyEvent.VK_T;
                break;
            case 21:
                keyCode = KeyEvent.VK_Y;
                break;
            case 22:
                keyCode = KeyEvent.VK_U;
                break;
            case 23:
                keyCode = KeyEvent.VK_I;
                break;
            case 24:
                keyCode = KeyEvent.VK_O;
                break;
            case 25:
                keyCode = KeyEvent.VK_P;
                break;
            case 26:
                keyCode = KeyEvent.VK_OPEN_BRACKET;
                break;
            case 27:
                keyCode = KeyEvent.VK_CLOSE_BRACKET;
                break;
            case 28:
                keyCode = KeyEvent.VK_ENTER;
                break;
            // Codes 29, 42, 54, 55 and 56 are not listed and return 0.
            case 30:
                keyCode = KeyEvent.VK_A;
                break;
            case 31:
                keyCode = KeyEvent.VK_S;
                break;
            case 32:
                keyCode = KeyEvent.VK_D;
                break;
            case 33:
                keyCode = KeyEvent.VK_F;
                break;
            case 34:
                keyCode = KeyEvent.VK_G;
                break;
            case 35:
                keyCode = KeyEvent.VK_H;
                break;
            case 36:
                keyCode = KeyEvent.VK_J;
                break;
            case 37:
                keyCode = KeyEvent.VK_K;
                break;
            case 38:
                keyCode = KeyEvent.VK_L;
                break;
            case 39:
                keyCode = KeyEvent.VK_SEMICOLON;
                break;
            case 40:
                keyCode = KeyEvent.VK_QUOTE;
                break;
            case 41:
                keyCode = KeyEvent.VK_BACK_QUOTE;
                break;
            case 43:
                keyCode = KeyEvent.VK_BACK_SLASH;
                break;
            case 44:
                keyCode = KeyEvent.VK_Z;
                break;
            case 45:
                keyCode = KeyEvent.VK_X;
                break;
            case 46:
                keyCode = KeyEvent.VK_C;
                break;
            case 47:
                keyCode = KeyEvent.VK_V;
                break;
            case 48:
                keyCode = KeyEvent.VK_B;
                break;
            case 49:
                keyCode = KeyEvent.VK_N;
                break;
            case 50:
                keyCode = KeyEvent.VK_M;
                break;
            case 51:
                keyCode = KeyEvent.VK_COMMA;
                break;
            case 52:
                keyCode = KeyEvent.VK_PERIOD;
                break;
            case 53:
                keyCode = KeyEvent.VK_SLASH;
                break;
            // Larger codes such as 3639 sit among the small ones. Their position does not matter
            // because the switch matches exact values.
            case 3639:
                keyCode = KeyEvent.VK_PRINTSCREEN;
                break;
            case 57:
                keyCode = KeyEvent.VK_SPACE;
                break;
            case 58:
                keyCode = KeyEvent.VK_CAPS_LOCK;
                break;
            case 59:
                keyCode = KeyEvent.VK_F1;
                break;
            case 60:
                keyCode = KeyEvent.VK_F2;
                break;
            case 61:
                keyCode = KeyEvent.VK_F3;
                break;
            case 62:
                keyCode = KeyEvent.VK_F4;
                break;
            case 63:
                keyCode = KeyEvent.VK_F5;
                break;
            case 64:
                keyCode = KeyEvent.VK_F6;
                break;
            case 65:
                keyCode = KeyEvent.VK_F7;
                break;
            case 66:
                keyCode = KeyEvent.VK_F8;
                break;
            case 67:
                keyCode = KeyEvent.VK_F9;
                break;
            case 68:
                keyCode = KeyEvent.VK_F10;
                break;
            case 69:
                keyCode = KeyEvent.VK_NUM_LOCK;
                break;
            case 3653:
                keyCode = KeyEvent.VK_PAUSE;
                break;
            case 70:
                keyCode = KeyEvent.VK_SCROLL_LOCK;
                break;
            case 3655:
                keyCode = KeyEvent.VK_HOME;
                break;
            case 87:
                keyCode = KeyEvent.VK_F11;
                break;
            case 88:
                keyCode = KeyEvent.VK_F12;
                break;

            // Every code in this group yields the same result, an undefined key.
            case 57360:
            case 57369:
            case 57376:
            case 57377:
            case 57378:
            case 57380:
            case 57388:
            case 57390:
            case 57392:
            case 57394:
            case 57404:
            case 57438:
            case 57439:
            case 57443:
            case 57444:
            case 57445:
            case 57446:
            case 57447:
            case 57448:
            case 57449:
            case 57450:
            case 57452:
            case 57453:
                keyCode = KeyEvent.VK_UNDEFINED;
                break;

            case 3657:
                keyCode = KeyEvent.VK_PAGE_UP;
                break;
            case 3663:
                keyCode = KeyEvent.VK_END;
                break;
            case 3665:
                keyCode = KeyEvent.VK_PAGE_DOWN;
                break;
            case 3666:
                keyCode = KeyEvent.VK_INSERT;
                break;
            case 3667:
                keyCode = KeyEvent.VK_DELETE;
                break;
            case 3677:
                keyCode = KeyEvent.VK_CONTEXT_MENU;
                break;

            // F13 to F24 use codes 91-93 and 99-107. Codes 94 to 98 are not listed and return 0.
            case 91:
                keyCode = KeyEvent.VK_F13;
                break;
            case 92:
                keyCode = KeyEvent.VK_F14;
                break;
            case 93:
                keyCode = KeyEvent.VK_F15;
                break;
            case 99:
                keyCode = KeyEvent.VK_F16;
                break;
            case 100:
                keyCode = KeyEvent.VK_F17;
                break;
            case 101:
                keyCode = KeyEvent.VK_F18;
                break;
            case 102:
                keyCode = KeyEvent.VK_F19;
                break;
            case 103:
                keyCode = KeyEvent.VK_F20;
                break;
            case 104:
                keyCode = KeyEvent.VK_F21;
                break;
            case 105:
                keyCode = KeyEvent.VK_F22;
                break;
            case 106:
                keyCode = KeyEvent.VK_F23;
                break;
            case 107:
                keyCode = KeyEvent.VK_F24;
                break;

            // Up, left, right and down come from separate single codes, unlike the shared group
            // above.
            case 57416:
                keyCode = KeyEvent.VK_UP;
                break;

            case 57419:
                keyCode = KeyEvent.VK_LEFT;
                break;

            case 57421:
                keyCode = KeyEvent.VK_RIGHT;
                break;

            case 57424:
                keyCode = KeyEvent.VK_DOWN;
                break;

            case 65397:
                keyCode = KeyEvent.VK_HELP;
                break;
            case 112:
                keyCode = KeyEvent.VK_KATAKANA;
                break;

            case 115:
                keyCode = KeyEvent.VK_UNDERSCORE;
                break;

            case 121:
                keyCode = KeyEvent.VK_KANJI;
                break;

            case 123:
                keyCode = KeyEvent.VK_HIRAGANA;
                break;

            // the following codes have no named KeyEvent constant
            case 65398:
                // The results here are plain ints, so they are kept as literals.
                keyCode = 65482;
                break;
            case 65400:
                keyCode = 65480;
                break;
            case 65401:
                keyCode = 65481;
                break;

            case 65403:
                keyCode = 65489;
                break;
            case 65404:
                keyCode = 65485;
                break;
            case 65406:
                keyCode = 65488;
                break;

            default:
                // 0 equals KeyEvent.VK_UNDEFINED, so unknown codes read as an undefined key.
                keyCode = 0;
                break;
        }
        return keyCode;
    }
}
