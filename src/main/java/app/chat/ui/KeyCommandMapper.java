/*
 * Translates an Android KeyEvent into an EditCommand and returns null when no binding matches.
 * Mode 0 holds a base table of Ctrl shortcuts, arrows with or without Shift, paging, Home/End,
 * Enter and deletion keys. Any other mode first tries Alt and Shift+Alt moves, then Ctrl and
 * Shift+Ctrl word and paragraph moves plus a few deletions. Only when none of those match does it
 * delegate to the mapper held by KeyMappings.keyMapper, so its own bindings take precedence over
 * that fallback. Modifier tests run from more keys to fewer, because a looser test placed earlier
 * would swallow combinations such as Ctrl+Shift.
 */
package app.chat.ui;

import android.view.KeyEvent;

import d2.KeyCodes;
import d2.KeySets;

public final class KeyCommandMapper {
   /**
    * 0 selects the base table; any other value selects the layered tables with fallback.
    */
   public final int mode;

   public KeyCommandMapper(int mode) {
      this.mode = mode;
   }

   public final EditCommand toAndroidKeyCommand(KeyEvent event) {
      int mode = this.mode;
      EditCommand command = null;
      switch(mode) {
      case 0: {
         // reading the field forces KeyMappingSupport to initialize first
         int marker = KeyMappingSupport.marker;
         // Ctrl+Shift is tested first, and only Ctrl+Shift+Z maps, to REDO. Any other Ctrl+Shift
         // key returns null here instead of dropping into the Ctrl-only table.
         if (event.isCtrlPressed() && event.isShiftPressed()) {
            if (KeySets.contains(KeyCodes.of(event.getKeyCode()), KeySets.CTRL_Z)) {
               command = EditCommand.REDO;
            }
         } else if (event.isCtrlPressed()) {
            // This branch builds its key with KeyCodes.ofEvent from the whole event, while the
            // other branches use KeyCodes.of on the key code alone.
            long key = KeyCodes.ofEvent(event);
            // Ctrl+C and Ctrl+Insert both give COPY; the other Ctrl keys are tried in order, and
            // an unmatched key leaves null.
            if (!KeySets.contains(key, KeySets.CTRL_C) && !KeySets.contains(key, KeySets.INSERT)) {
               if (KeySets.contains(key, KeySets.CTRL_V)) {
                  command = EditCommand.PASTE;
               } else if (KeySets.contains(key, KeySets.CTRL_X)) {
                  command = EditCommand.CUT;
               } else if (KeySets.contains(key, KeySets.CTRL_A)) {
                  command = EditCommand.SELECT_ALL;
               } else if (KeySets.contains(key, KeySets.CTRL_Y)) {
                  command = EditCommand.REDO;
               } else if (KeySets.contains(key, KeySets.CTRL_Z)) {
                  command = EditCommand.UNDO;
               }
            } else {
               command = EditCommand.COPY;
            }
         } else if (!event.isCtrlPressed()) {
            // With Shift held, arrows, paging and Home/End give the selecting commands, and
            // Shift+Insert gives PASTE; for example, Shift+Left gives SELECT_LEFT_CHAR.
            if (event.isShiftPressed()) {
               long key = KeyCodes.of(event.getKeyCode());
               if (KeySets.contains(key, KeySets.DPAD_LEFT)) {
                  command = EditCommand.SELECT_LEFT_CHAR;
               } else if (KeySets.contains(key, KeySets.DPAD_RIGHT)) {
                  command = EditCommand.SELECT_RIGHT_CHAR;
               } else if (KeySets.contains(key, KeySets.DPAD_UP)) {
                  command = EditCommand.SELECT_UP;
               } else if (KeySets.contains(key, KeySets.DPAD_DOWN)) {
                  command = EditCommand.SELECT_DOWN;
               } else if (KeySets.contains(key, KeySets.PAGE_UP)) {
                  command = EditCommand.SELECT_PAGE_UP;
               } else if (KeySets.contains(key, KeySets.PAGE_DOWN)) {
                  command = EditCommand.SELECT_PAGE_DOWN;
               } else if (KeySets.contains(key, KeySets.MOVE_HOME)) {
                  command = EditCommand.SELECT_LINE_START;
               } else if (KeySets.contains(key, KeySets.MOVE_END)) {
                  command = EditCommand.SELECT_LINE_END;
               } else if (KeySets.contains(key, KeySets.INSERT)) {
                  command = EditCommand.PASTE;
               }
            } else {
               long key = KeyCodes.of(event.getKeyCode());
               if (KeySets.contains(key, KeySets.DPAD_LEFT)) {
                  command = EditCommand.LEFT_CHAR;
               } else if (KeySets.contains(key, KeySets.DPAD_RIGHT)) {
                  command = EditCommand.RIGHT_CHAR;
               } else if (KeySets.contains(key, KeySets.DPAD_UP)) {
                  command = EditCommand.UP;
               } else if (KeySets.contains(key, KeySets.DPAD_DOWN)) {
                  command = EditCommand.DOWN;
               } else if (KeySets.contains(key, KeySets.DPAD_CENTER)) {
                  command = EditCommand.CENTER;
               } else if (KeySets.contains(key, KeySets.PAGE_UP)) {
                  command = EditCommand.PAGE_UP;
               } else if (KeySets.contains(key, KeySets.PAGE_DOWN)) {
                  command = EditCommand.PAGE_DOWN;
               } else if (KeySets.contains(key, KeySets.MOVE_HOME)) {
                  command = EditCommand.LINE_START;
               } else if (KeySets.contains(key, KeySets.MOVE_END)) {
                  command = EditCommand.LINE_END;
               } else if (!KeySets.contains(key, KeySets.ENTER) && !KeySets.contains(key, KeySets.NUMPAD_ENTER)) {
                  if (KeySets.contains(key, KeySets.DEL)) {
                     command = EditCommand.DELETE_PREV_CHAR;
                  } else if (KeySets.contains(key, KeySets.FORWARD_DEL)) {
                     command = EditCommand.DELETE_NEXT_CHAR;
                  } else if (KeySets.contains(key, KeySets.PASTE_KEY)) {
                     command = EditCommand.PASTE;
                  } else if (KeySets.contains(key, KeySets.CUT_KEY)) {
                     command = EditCommand.CUT;
                  } else if (KeySets.contains(key, KeySets.COPY_KEY)) {
                     command = EditCommand.COPY;
                  } else if (KeySets.contains(key, KeySets.TAB)) {
                     command = EditCommand.TAB;
                  }
               } else {
                  command = EditCommand.NEW_LINE;
               }
            }
         }

         // Alt is never tested in mode 0, so for example Alt+Left gives the same LEFT_CHAR as
         // Left.
         return command;
      }
      default: {
         EditCommand altCommand;
         // Shift+Alt must be checked before Alt alone: Shift+Alt+Up gives SELECT_HOME while Alt+Up
         // gives HOME. A key other than an arrow leaves altCommand null.
         if (event.isShiftPressed() && event.isAltPressed()) {
            long key = KeyCodes.of(event.getKeyCode());
            if (KeySets.contains(key, KeySets.DPAD_LEFT)) {
               altCommand = EditCommand.SELECT_LINE_LEFT;
            } else if (KeySets.contains(key, KeySets.DPAD_RIGHT)) {
               altCommand = EditCommand.SELECT_LINE_RIGHT;
            } else if (KeySets.contains(key, KeySets.DPAD_UP)) {
               altCommand = EditCommand.SELECT_HOME;
            } else if (KeySets.contains(key, KeySets.DPAD_DOWN)) {
               altCommand = EditCommand.SELECT_END;
            } else {
               altCommand = null;
            }
         } else if (event.isAltPressed()) {
            long key = KeyCodes.of(event.getKeyCode());
            if (KeySets.contains(key, KeySets.DPAD_LEFT)) {
               altCommand = EditCommand.LINE_LEFT;
            } else if (KeySets.contains(key, KeySets.DPAD_RIGHT)) {
               altCommand = EditCommand.LINE_RIGHT;
            } else if (KeySets.contains(key, KeySets.DPAD_UP)) {
               altCommand = EditCommand.HOME;
            } else if (KeySets.contains(key, KeySets.DPAD_DOWN)) {
               altCommand = EditCommand.END;
            } else {
               altCommand = null;
            }
         } else {
            altCommand = null;
         }

         // A null here means the Alt tables matched nothing, so the second table runs, again
         // checking Ctrl+Shift before Ctrl alone.
         if (altCommand == null) {
            androidx.lifecycle.b_2 fallback = KeyMappings.keyMapper;
            if (event.isShiftPressed() && event.isCtrlPressed()) {
               long key = KeyCodes.of(event.getKeyCode());
               if (KeySets.contains(key, KeySets.DPAD_LEFT)) {
                  command = EditCommand.SELECT_LEFT_WORD;
               } else if (KeySets.contains(key, KeySets.DPAD_RIGHT)) {
                  command = EditCommand.SELECT_RIGHT_WORD;
               } else if (KeySets.contains(key, KeySets.DPAD_UP)) {
                  command = EditCommand.SELECT_PREV_PARAGRAPH;
               } else if (KeySets.contains(key, KeySets.DPAD_DOWN)) {
                  command = EditCommand.SELECT_NEXT_PARAGRAPH;
               }
            } else if (event.isCtrlPressed()) {
               long key = KeyCodes.of(event.getKeyCode());
               if (KeySets.contains(key, KeySets.DPAD_LEFT)) {
                  command = EditCommand.LEFT_WORD;
               } else if (KeySets.contains(key, KeySets.DPAD_RIGHT)) {
                  command = EditCommand.RIGHT_WORD;
               } else if (KeySets.contains(key, KeySets.DPAD_UP)) {
                  command = EditCommand.PREV_PARAGRAPH;
               } else if (KeySets.contains(key, KeySets.DPAD_DOWN)) {
                  command = EditCommand.NEXT_PARAGRAPH;
               } else if (KeySets.contains(key, KeySets.BACKSPACE)) {
                  command = EditCommand.DELETE_PREV_CHAR;
               } else if (KeySets.contains(key, KeySets.FORWARD_DEL)) {
                  command = EditCommand.DELETE_NEXT_WORD;
               } else if (KeySets.contains(key, KeySets.DEL)) {
                  command = EditCommand.DELETE_PREV_WORD;
               } else if (KeySets.contains(key, KeySets.ESCAPE)) {
                  command = EditCommand.DESELECT;
               }
            } else if (event.isShiftPressed()) {
               long key = KeyCodes.of(event.getKeyCode());
               if (KeySets.contains(key, KeySets.MOVE_HOME)) {
                  command = EditCommand.SELECT_LINE_START;
               } else if (KeySets.contains(key, KeySets.MOVE_END)) {
                  command = EditCommand.SELECT_LINE_END;
               }
            } else if (event.isAltPressed()) {
               long key = KeyCodes.of(event.getKeyCode());
               if (KeySets.contains(key, KeySets.DEL)) {
                  command = EditCommand.DELETE_FROM_LINE_START;
               } else if (KeySets.contains(key, KeySets.FORWARD_DEL)) {
                  command = EditCommand.DELETE_TO_LINE_END;
               }
            }

            // Still null after both tables, so the event goes to the KeyCommandMapper stored in
            // field i of KeyMappings.keyMapper. For example, Ctrl+V, which neither table here
            // binds, gets whatever that mapper returns, which may itself be null.
            if (command == null) {
               altCommand = ((KeyCommandMapper) fallback.i).toAndroidKeyCommand(event);
            } else {
               altCommand = command;
            }
         }

         return altCommand;
      }
      }
   }
}
