/*
 * Shares FontEntry objects through a static map of weak references keyed by family, rounded size
 * and style bits, so an entry stays cached only while something else holds it. The two helpers
 * convert sizes by 4/3 and by 3/4. In SCALED client mode they also double or halve the result
 * under one host test.
 */
package app.ui.font;

import platform.resources.messages.context.ContextHolder;

import app.runtime.ClientMode;
import app.calendar.labels.DeviceHelper;
import app.widget.RenderHost;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

public class FontCache {
   public static final HashMap<Integer, WeakReference<FontEntry>> cache = new HashMap<>(10);

   public static final FontEntry obtain(String family, float size, int styleBits) {
      size = Math.round(size);
      // The key XORs the family hash, the rounded size shifted left by 8 and the style bits. Size
      // 12.4 rounds to 12 and adds 12 << 8 = 3072. A null family throws here.
      int key = family.hashCode();
      int roundedSize = Math.round(size);
      key = key ^ roundedSize << 8;
      key ^= styleBits;
      WeakReference<FontEntry> reference = cache.get(key);
      FontEntry entry;
      if(reference != null) {
         entry = reference.get();
         if(entry != null) {
            return entry;
         }
      }

      entry = new FontEntry(family, styleBits, Math.round(size));
      cache.put(key, new WeakReference<>(entry));
      // every fifth insertion, drop entries whose font has been collected
      if(cache.size() % 5 == 0) {
         // Runs when the map size after the put is a multiple of 5. Entries are removed through
         // the iterator so the loop survives the change.
         Iterator<Integer> iterator = cache.keySet().iterator();

         while(iterator.hasNext()) {
            int cachedKey = iterator.next().intValue();
            if(cache.get(cachedKey).get() == null) {
               iterator.remove();
            }
         }
      }

      return entry;
   }

   public static final float scaleIntSize(int size, RenderHost host) {
      // Example: 9 becomes 12.
      float scaled = Math.round(size * 1.3333334F);
      boolean noHost;
      if(DeviceHelper.getDefaultMode() == ClientMode.SCALED) {
         boolean useScale;
         if(host != null && host.getDisplayUnitWL() == 1) {
            useScale = true;
         } else {
            useScale = false;
         }

         if(host == null) {
            noHost = true;
         } else {
            noHost = false;
         }

         // Net rule: a non-null host scales only when its getDisplayUnitWL() is 1. With no host,
         // scaling applies unless the active component is a RenderHost whose getDisplayUnitWL() is
         // 1.
         if(!useScale && (!noHost || ContextHolder.getContexte().getActiveComponent() instanceof RenderHost && ((RenderHost) ContextHolder.getContexte().getActiveComponent()).getDisplayUnitWL() == 1)) {
            useScale = false;
         } else {
            useScale = true;
         }

         if(useScale) {
            scaled *= 2.0F;
         }
      }

      return scaled;
   }

   public static final int scaleFloatSize(float size, RenderHost host) {
      // Reverses scaleIntSize: 12 becomes 9. Halving then gives 4.5, which is truncated to 4 on
      // return.
      size = Math.round(size * 0.75F);
      boolean noHost;
      if(DeviceHelper.getDefaultMode() == ClientMode.SCALED) {
         boolean useScale;
         if(host != null && host.getDisplayUnitWL() == 1) {
            useScale = true;
         } else {
            useScale = false;
         }

         if(host == null) {
            noHost = true;
         } else {
            noHost = false;
         }

         if(!useScale && (!noHost || ContextHolder.getContexte().getActiveComponent() instanceof RenderHost && ((RenderHost) ContextHolder.getContexte().getActiveComponent()).getDisplayUnitWL() == 1)) {
            useScale = false;
         } else {
            useScale = true;
         }

         if(useScale) {
            size /= 2.0F;
         }
      }

      return (int)size;
   }
}
