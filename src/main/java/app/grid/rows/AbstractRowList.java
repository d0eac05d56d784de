/*
 * Provides a row list base whose runCommand either reloads rows from the start, re-executes a
 * query datasource, rescrolls to the current index or re-resolves columns, and passes any other
 * command name to WDErreurManager.a in a formatted message. After a successful reload it selects
 * row 0 and may fire a view callback. resolveColumns keeps the view's selection inside the row
 * count after the superclass recomputes it. Command names and the message format come from KEYS,
 * which decode builds once when the class loads.
 */
package app.grid.rows;

import app.messages.MessageFormatter;
import app.bridge.HfStrings;
import app.database.hf.query.RequestDatasource;
import app.grid.views.ListView;
import app.views.ItemList;
import common.text.StringDecoder;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * Base row list over a PagedList: runs list commands and keeps the
 * selection in range as rows are removed from the model.
 */
public abstract class AbstractRowList extends PagedList {
   /**
    * Built during class initialisation, before any instance exists; indexes 0 and 2 are command
    * names in runCommand, and index 1 is the message format for unknown commands.
    */
   public static final String[] KEYS = buildKeys();

   private static String[] buildKeys(){
      String[] keys = new String[3];
      int index = 0;
      String first = decode(toKeyChars(""));
      keys[(index++)] = first;
      String second = decode(toKeyChars(""));
      keys[(index++)] = second;
      String third = decode(toKeyChars(""));
      keys[(index++)] = third;
      return keys;
   }

   public static char[] toKeyChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length == 1) {
         int index = 0;
         // Only a one-char input is XORed here; longer input passes through unchanged to decode.
         chars[index] = (char)(chars[index] ^ 23);
      }
      return chars;
   }

   public static String decode(char[] chars) {
      int length = chars.length;
      for (int i = 0; length > i; i++) {
         int current = chars[i];
         // Each char is XORed with a key chosen by its position mod 5, so the key pattern repeats
         // every five chars; the result then goes to StringDecoder.decode.
         int slot = i % 5;
         int key = slot != 0 ?
                 slot != 1 ? slot != 2 ? slot != 3 ? 23 : 4 : 7 : 93 : 106;
         chars[i] = (char)(key ^ current);
      }
      return StringDecoder.decode(chars);
   }

   @Override
   public void scrollTo(int index, boolean animate) {
      // animate is ignored; scrolling only moves the view's first visible element.
      view.setFirstVisibleElement(index);
   }

   @Override
   public void refreshRows(int nRows) {
   }

   @Override
   public void runCommand(String command) {
      boolean requiresSelection = false;
      try {
         // Commands compare case-insensitively. withEvents wraps the reload in view.appelPCode(14)
         // before it and appelPCode(35) in the finally, so the closing call runs even on an early
         // return or exception.
         boolean withEvents = command.equalsIgnoreCase(KEYS[0]);
         if (withEvents || command.equalsIgnoreCase("")) {
            if (withEvents) {
               view.appelPCode(14);
            }
            try {
               // A query datasource with pending rows is re-executed through the KEYS[2] branch
               // instead. requiresSelection stays false here because that nested call does its own
               // selection.
               if (this.dataSource != null && this.dataSource.isRequete() && ((RequestDatasource)this.dataSource).hasPendingRows()) {
                  runCommand(KEYS[2]);
                  return;
               }
               scrollToRow(0);
               requiresSelection = true;
               return;
            } finally {
               if (withEvents) {
                  view.appelPCode(35);
               }
            }
         }
         if (command.equalsIgnoreCase(KEYS[2])) {
            // A datasource that is not a query falls back to another command instead of executing
            // a query.
            if (!this.dataSource.isRequete()) {
               runCommand("");
               return;
            }
            RequestRowList rows = (RequestRowList) this;
            rows.resetPrefetch();
            if (((RequestDatasource)dataSource).executeQuery("", 0, null, true)) {
               // When names[1] is empty, keyColumn is reset to the datasource's default column
               // before scrolling to row 0.
               if (names[1].equals("")) {
                  keyColumn = this.dataSource.getDefaultColumn();
               }
               rows.scrollToRow(0);
               requiresSelection = true;
               return;
            }
            // If executeQuery fails, two context strings go to WDErreurManager.a, and no scroll or
            // selection happens.
            WDErreurManager.a(HfStrings.getContextString(1089).getString(), new String[]{HfStrings.getContextString(1070).getString()});
            return;
         }
         if (command.equalsIgnoreCase("")) {
            scrollToRow(getCurrentIndex());
            return;
         }
         if (command.equalsIgnoreCase("")) {
            resolveColumns();
            computeLimit(true, true);
            return;
         }
         WDErreurManager.a(MessageFormatter.format(KEYS[1], command));
      } finally {
         // Runs on every exit but acts only after a successful reload when rows exist. Row 0 is
         // selected, and appelPCode(33) fires only when the selection mode is not 99 and row 0 is
         // selectable.
         if (requiresSelection && this.getRowCount() > 0) {
            // Select first row
            ListView sel = this.view.getSelectionModel();
            sel.setSelection(0, 0);
            if (sel.mode != 99 &&
                  sel.isSelectable(0)) {
               view.appelPCode(33);
            }
         }
      }
   }

   @Override
   public void resolveColumns() {
      int oldCount = this.getRowCount();
      super.resolveColumns();
      int newCount = this.getRowCount();
      // Only a shrink is handled. Example: if 10 rows drop to 6, indexes 6..9 are removed from the
      // selection when it is empty or its last selected index is below 6; otherwise the selection
      // moves to row 5. A drop to 0 clears the selection.
      if (oldCount > newCount && newCount >= 0) {
         ListView sel = this.view.getSelectionModel();
         if (newCount == 0) {
            sel.clearSelection();
         } else if (sel.isEmpty() || sel.getLastSelected() < newCount) {
            sel.removeRange(newCount, oldCount - 1);
         } else {
            sel.setSelection(newCount - 1, newCount - 1);
         }
      }
   }

   public AbstractRowList(ItemList ctx) {
      super(ctx);
   }

   @Override
   public int getCurrentRow() {
      // Adds PagedList.mobileMode to the view's maximum visible row count; RequestRowList feeds
      // this into its first batch size.
      return this.view.getMaxVisibleRowCount() + PagedList.mobileMode;
   }

   @Override
   public int getCurrentIndex() {
      return this.view.getFirstVisibleElement();
   }
}
