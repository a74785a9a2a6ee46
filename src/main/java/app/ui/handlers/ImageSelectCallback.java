/*
 * Turns a list of picked File objects into absolute path strings and appends them to an
 * AddImageAdapter. Both variants run the same steps, and accept always returns false.
 */
package app.ui.handlers;

import com.telbevo.remember.ui.adapter.AddImageAdapter;

import app.collections.CollectionUtils;
import app.slide.ItemFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class ImageSelectCallback implements ItemFilter{
    public final int variant;
    public final AddImageAdapter adapter;

    public ImageSelectCallback(AddImageAdapter addImageAdapter, int i) {
        this.variant = i;
        this.adapter = addImageAdapter;
    }

    @Override
    public final boolean accept(ArrayList arrayList) {
        switch (this.variant) {
            case 0: {
                // sizeOrDefault only sets the starting capacity of the path list; the list still
                // grows to fit every file.
                ArrayList<String> paths = new ArrayList<>(CollectionUtils.sizeOrDefault(arrayList));
                Iterator iterator2 = arrayList.iterator();
                while (iterator2.hasNext()) {
                    paths.add(((File) iterator2.next()).getAbsolutePath());
                }
                AddImageAdapter adapter = this.adapter;
                int size = paths.size();
                String[] strArr = new String[size];
                paths.toArray(strArr);
                // copyOf yields a second array of the same length, e.g. two files give a
                // two-element array passed to addImages.
                adapter.addImages(Arrays.copyOf(strArr, strArr.length));
                // The result is false for any input, including an empty list, which passes an
                // empty array to the adapter.
                return false;
            }
            // Any variant other than 0 runs these same steps.
            default: {
                ArrayList<String> paths3 = new ArrayList<>(CollectionUtils.sizeOrDefault(arrayList));
                Iterator iterator4 = arrayList.iterator();
                while (iterator4.hasNext()) {
                    paths3.add(((File) iterator4.next()).getAbsolutePath());
                }
                AddImageAdapter adapter2 = this.adapter;
                int size2 = paths3.size();
                String[] strArr2 = new String[size2];
                paths3.toArray(strArr2);
                adapter2.addImages(Arrays.copyOf(strArr2, strArr2.length));
                return false;
            }
        }
    }
}
