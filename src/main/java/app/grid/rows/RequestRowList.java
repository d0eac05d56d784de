/*
 * Fills view rows from a datasource in batches. scrollToRow trims the model, then startPrefetch
 * sets the first batch size and runs a PollingRunnable built over this list. fillRows adds one
 * binding item per record read, tags it with its datasource position, and doubles growLimit when a
 * batch finishes in under half of fillBudgetMillis. currentRunnable's running flag is the shared
 * stop signal: cancelPrefetch clears it, fillRows clears it at end of data, and runPrefetch pumps
 * messages until it is cleared. computeLimit estimates the current record's row from its permille
 * position and scrolls there.
 */
package app.grid.rows;

import app.text.TextConverter;
import app.messages.MessageFormatter;
import app.common.modes.ListMode;
import app.calendar.labels.MessageDispatcher;
import app.views.IndexedItem;
import app.views.ItemList;
import app.views.ListItem;
import common.text.StringDecoder;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;

/**
 * Row list that fills rows from its datasource on demand, paging forward
 * in batches whose size grows while filling stays fast.
 */
public class RequestRowList extends AbstractRowList {
   public static final String[] MESSAGE_KEYS = buildMessageKeys();

   private static String[] buildMessageKeys(){
      String[] keys = new String[4];
      int index = 0;
      String first = decode(toKeyChars(""));
      keys[(index++)] = first;
      String second = decode(toKeyChars(""));
      keys[(index++)] = second;
      String third = decode(toKeyChars(""));
      keys[(index++)] = third;
      String fourth = decode(toKeyChars(""));
      keys[(index++)] = fourth;
      return keys;
   }

   public static char[] toKeyChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length == 1) {
         int index = 0;
         chars[index] = (char)(chars[index] ^ 17);
      }
      return chars;
   }

   public static String decode(char[] chars) {
      int length = chars.length;
      for (int i = 0; length > i; i++) {
         int current = chars[i];
         int slot = i % 5;
         int key = slot != 0 ?
                 slot != 1 ? slot != 2 ? slot != 3 ? 17 : 68 : 47 : 65 : 119;
         chars[i] = (char)(key ^ current);
      }
      return StringDecoder.decode(chars);
   }

   /**
    * Upper bound for the counter i in one fillRows batch, so a batch adds up to growLimit + 1
    * rows; -1 lifts the cap. startPrefetch resets it.
    */
   public int growLimit;
   /**
    * Time budget for one batch; a batch taking less than half of it (25 ms by default) doubles
    * growLimit.
    */
   public int fillBudgetMillis;
   /**
    * Current prefetch runner; it is null before the first startPrefetch and after clear.
    */
   public PollingRunnable currentRunnable;

   public RequestRowList(ItemList ctx) {
      super(ctx);
      this.fillBudgetMillis = 50;
      this.growLimit = 0;

      this.currentRunnable = null;
   }

   @Override
   public ListMode getMode() {
      return ListMode.CurrentActivity;
   }

   public void startPrefetch() {
      // The old runner is stopped by clearing its running flag before it is replaced; run() is
      // then called directly on the calling thread.
      cancelPrefetch();
      this.currentRunnable = new PollingRunnable(this);
      var r = this.currentRunnable;
      if (r != null) {
         if (r.running) {
            r.stop();
         }

         // The first batch size is at least 20 rows; for example, a getCurrentRow() of 35 gives
         // 35, and one of 12 gives 20.
         this.growLimit = Math.max(20, getCurrentRow());
         this.currentRunnable.running = true;
         this.currentRunnable.run();
      }
   }

   public void resetPrefetch() {
      this.cancelPrefetch();
      // rowCount goes back to 0, so the next query execution starts from an empty count.
      this.rowCount = 0;
   }

   @Override
   public void onRangeChanged(int from, int to) {
   }

   @Override
   public void onRowsChanged(int count, boolean preload, boolean cascade) {
   }

   @Override
   public int computeLimit(boolean source, boolean sel) {
      this.view.invalidateDrawCache();
      if (source) {
         this.dataSource.prepare(this.keyColumn, 16384);
      }
      int row = -1;

      // Any break from this block leaves row at -1, which shows the list through listeAffiche(1)
      // instead of scrolling.
      found: {
         if (!this.dataSource.isPositioned()) {
            if (this.dataSource.currentRecord() == null
                  && !this.dataSource.readFirst(this.keyColumn, !this.keyWithoutPrefix, true, 16384L)) {
               break found;
            }
         }

         int permille;
         try {
            permille = this.dataSource.positionOf(this.keyColumn, 1041);
         } catch (WDException exc3) {
            // Error code 70019 on a positioned datasource is retried once after rereading the
            // first record; any other error propagates.
            if (!this.dataSource.isPositioned() || exc3.getCode() != 70019) {
               throw exc3;
            }
            if (!this.dataSource.readFirst(this.keyColumn, !this.keyWithoutPrefix, true, 16384L)) {
               break found;
            }
            permille = this.dataSource.positionOf(this.keyColumn, 1041);
         }

         if (this.keyWithoutPrefix) {
            // Reversed key order mirrors the permille, so 300 becomes 700.
            permille = 1000 - permille;
         }

         if (permille > -1) {
            // Example: 500 rows at permille 400 give 200, then 199 in forward order or 201 in
            // reversed order.
            row = getRowCount() * permille / 1000;

            if (!this.keyWithoutPrefix) {
               row--;
            } else {
               row++;
            }

            // Below 1000, the estimate is replaced by the count of readNext steps until end of
            // data. The saved position is reselected afterwards, so the datasource stays on the
            // same record.
            if (row < 1000) {
               // Count the records before the current one, then return to it
               int saved = getCurrentPosition();
               this.dataSource.readNext(this.keyColumn, this.keyWithoutPrefix, true, 1L, 0L);
               row = 0;

               while (!this.dataSource.isEndReached()) {
                  row++;
                  this.dataSource.readNext(this.keyColumn, this.keyWithoutPrefix, true, 1L, 0L);
               }

               this.dataSource.selectRow(saved, 0);
            }
         }
      }

      if (row < 0) {
         this.view.listeAffiche(1);
      } else {
         scrollToRow(row);
      }

      return row;
   }

   @Override
   public boolean openPage(String cmd) {
      if (super.openPage(cmd) == true) {
         return true;
      }

      // If the superclass call fails, every model item is removed.
      removeItems(this.view.getModelItemCount(), true);
      return false;
   }

   @Override
   public boolean setKeyColumn(String cmd) {
      if (super.setKeyColumn(cmd) == true) {
         return true;
      }

      removeItems(this.view.getModelItemCount(), true);
      return false;
   }

   @Override
   public void runPrefetch() {
      // Wait for the running prefetch to stop
      if (this.currentRunnable != null) {
         // Blocks by pumping messages until the runner's running flag is cleared; any exception
         // from the pump ends the wait early.
         while (this.currentRunnable.running) {
            try {
               MessageDispatcher.pumpMessages(-1, MessageDispatcher.nextId(), 0, null);
            } catch (Exception exception) {
               break;
            }
         }
      }
   }

   @Override
   public void restoreSelection() {}

   @Override
   public Object getItem(int index) {
      Object item = null;
      int modelItemCount = this.view.getModelItemCount();

      // In-range indexes are read from the view. Otherwise item stays null, and messages built
      // from the view name and the one-based index go to WDErreurManager.a, with an extra message
      // first when the model is empty.
      if (index >= 0 && index < modelItemCount) {
         try {
            item = this.view.getItemAt(index);
         } catch (WDException exc1) {
            throw exc1;
         }
      } else {
         try
         {
            if (this.view.getModelItemCount() == 0) {
               String msg1 =
                       MessageFormatter.format(RequestRowList.MESSAGE_KEYS[2], new String[0]) +
                               "\n" + MessageFormatter.format(RequestRowList.MESSAGE_KEYS[0], new String[] { this.view.getName(), String.valueOf(TextConverter.toOneBased(index)) });
               WDErreurManager.a(msg1);
            }
         } catch (WDException exc2) {
            throw exc2;
         }

         StringBuilder sb = new StringBuilder();
         sb.append(MessageFormatter.format(RequestRowList.MESSAGE_KEYS[1], new String[] { this.view.getName() }));

         sb.append("\n");

         sb.append(MessageFormatter.format(RequestRowList.MESSAGE_KEYS[3], new String[] { "" + TextConverter.toOneBased(index), this.view.getName(), "", "" + modelItemCount }));
         WDErreurManager.a(sb.toString());
      }

      return item;
   }

   @Override
   public void runCommand(String cmd) {
      try{
         // These two commands are handled here without the base class's row-0 selection; anything
         // else goes to AbstractRowList.runCommand.
         if (cmd.equalsIgnoreCase("")) {
            scrollToRow(getCurrentIndex());
            return;
         }
      }
      catch(WDException exc1){
         throw exc1;
      }

      try{
         if (cmd.equalsIgnoreCase("")) {
            computeLimit(true, true);
            return;
         }
      }
      catch(WDException arepExc){
            throw arepExc;
      }

      super.runCommand(cmd);
   }

   @Override
   public boolean canRemove() {
      return true;
   }

   @Override
   public void clear() {
      super.clear();
      // Dropping the runner after clearing its flag makes the next startPrefetch build a fresh
      // one.
      cancelPrefetch();
      this.currentRunnable=null;
   }

   public void cancelPrefetch() {
      if (this.currentRunnable != null) {
         if (this.currentRunnable.running) {
            this.currentRunnable.running = false;
         }
      }
   }

   /**
    * Repositions the datasource after the last row still found in it and
    * fills the rows that follow, then returns to the saved record.
    */
   public void reloadFromLastRow() {
      if (this.dataSource != null && this.keyColumn != null && this.searchColumn != null) {
         // Without a bound key value, the datasource is first positioned on its first record
         // before its position is saved.
         boolean hadValue = this.keyColumn.boundValue != null;
         if (!hadValue) {
            this.dataSource.readFirst(this.keyColumn, !this.keyWithoutPrefix, true, 16384L);
         }
         int savedRecord = openSession().getPosition(this.keyColumn, 0);
         int row;
         // Scans upward from the last model row for a row whose record id is non-negative and can
         // still be selected; row ends at -1 if none can.
         for (row = this.view.getModelItemCount() - 1; row >= 0; row--) {
            int recordId = getItemId(row);
            if (recordId >= 0 && openSession().selectRow(recordId, 2)) {
               break;
            }
         }
         // With no surviving row, filling restarts at the first record; this readFirst is skipped
         // when it already ran above.
         if (row < 0) {
            if (hadValue) {
               this.dataSource.readFirst(this.keyColumn, !this.keyWithoutPrefix, true, 16384L);
            }
         } else {
            // Steps one record past the surviving row, so filling resumes after it.
            this.dataSource.readNext(this.keyColumn, !this.keyWithoutPrefix, true, 1L, 0L);
         }
         fillRows(true, true);
         // A negative saved position is not reselected.
         if (savedRecord >= 0) {
            openSession().selectRow(savedRecord, 0);
         }
      }
   }

   @Override
   public void scrollToRow(int row) {
      // Without a datasource and key column nothing is reloaded, but onValueChanged still fires.
      if (this.dataSource != null && this.keyColumn != null) {
         this.view.invalidateDrawCache();

         cancelPrefetch();

         // resolveColumns runs AbstractRowList's override, which also pulls the selection back
         // inside the new row count.
         resolveColumns();

         if (row >= 0) {
            // The count passed is the model size minus row; for example, 30 items and row 10 pass
            // 20. startPrefetch then refills from the datasource.
            removeItems(this.view.getModelItemCount() - row, false);

            startPrefetch();

            if (row >= 0 && row < this.view.getModelItemCount()) {
               this.view.getPosition(row + 1);
            }
         }
      }

      this.view.onValueChanged();
   }

   public void fillRows(boolean immediate, boolean cascade) {

      // If the datasource is already at its end, no rows are added and the runner is cancelled
      // below.
      boolean reachedEnd = this.dataSource.isEndReached();

      if (reachedEnd == false) { //if not end then do something
         long start = System.currentTimeMillis();

         int i = 0;

         while (true) {
            try {
               if (i <= this.growLimit || this.growLimit == -1) {
                  if (this.dataSource.isEndReached()) {
                     reachedEnd = true;
                     break;
                  }

                  // The position is captured before readNext advances, so each added item's index
                  // is the record it was added for.
                  int j = getCurrentPosition();

                  ListItem added = this.view.addBindingItem(this.view.getModelItemCount());

                  if (added != null) {
                     ((IndexedItem) added).index = j;
                  }

                  i++;

                  this.dataSource.readNext(this.keyColumn, !this.keyWithoutPrefix, true, 1L, 0L);
               } else {
                  break;
               }
            } catch (WDException exc) {
               throw exc;
            }
         }

         // Double the batch size while a batch fills quickly
         long elapsed = System.currentTimeMillis() - start;
         try {
            // Example: with fillBudgetMillis 50, a batch under growLimit 20 that takes 10 ms
            // raises growLimit to 40; a batch that takes 30 ms leaves it unchanged.
            if (elapsed < (this.fillBudgetMillis / 2)) {
               this.growLimit *= 2;
            }
         } catch (WDException exc) {
            throw exc;
         }
      }

      // Reaching end of data clears the runner's running flag, which also ends any runPrefetch
      // wait.
      if (reachedEnd) {
         try {
            cancelPrefetch();
         } catch (WDException exc) {
            throw exc;
         }
      }
   }

   @Override
   public boolean isAcceptable(WDObjet value) {
      // Rejects every value.
      return false;
   }

}
