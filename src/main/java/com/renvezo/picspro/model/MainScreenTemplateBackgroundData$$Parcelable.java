/*
 * Flattens a MainScreenTemplateBackgroundData into an Android Parcel and rebuilds it from one,
 * wrapping the object so Parcelable APIs can carry it. writeToParcel and CREATOR each start a
 * fresh IdentityCollection. Then write and read walk the same order: an identity int, the media
 * count (or -1 for null), each media item through the sub-item's own Parcelable helper, then
 * category. The shared IdentityCollection lets an object that appears twice be written once and
 * read back as one instance. A change to the field order in one method must be made in the other.
 */
package com.renvezo.picspro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.Iterator;

public class MainScreenTemplateBackgroundData$$Parcelable implements Parcelable, ParcelWrapper<MainScreenTemplateBackgroundData> {
    private MainScreenTemplateBackgroundData mainScreenTemplateBackgroundData$$0;

    public static final Parcelable.Creator<MainScreenTemplateBackgroundData$$Parcelable> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel parcel) {
            // A new IdentityCollection per parcel matches the one writeToParcel starts, so the
            // identity keys line up.
            MainScreenTemplateBackgroundData$$Parcelable wrapper = new MainScreenTemplateBackgroundData$$Parcelable(MainScreenTemplateBackgroundData$$Parcelable.read(parcel, new IdentityCollection()));
            return wrapper;
        }

        public final Object[] newArray(int size) {
            MainScreenTemplateBackgroundData$$Parcelable[] wrappers = new MainScreenTemplateBackgroundData$$Parcelable[size];
            return wrappers;
        }
    };

    public MainScreenTemplateBackgroundData$$Parcelable(MainScreenTemplateBackgroundData data) {
        this.mainScreenTemplateBackgroundData$$0 = data;
    }

    /**
     * The leading int is an identity key; if identityMap already holds it, the object was read
     * earlier in this parcel and the cached instance is returned without reading any fields.
     */
    public static MainScreenTemplateBackgroundData read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        boolean known;
        if (identityMap.containsKey(identity)) {
            known = true;
        } else {
            known = false;
        }

        boolean reserved;
        if (known) {
            if (identityMap.isReserved(identity)) {
                reserved = true;
            } else {
                reserved = false;
            }

            // A key that is only reserved belongs to an object still being built higher up the
            // call stack, which cannot be resolved, so reading stops.
            if (reserved) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (MainScreenTemplateBackgroundData)identityMap.get(identity);
            }
        } else {
            // The new instance is stored under a reserved slot before its fields are read, so
            // nested items can find it; once it is filled, it is also put under the parcel's
            // identity key.
            int reservation = identityMap.reserve();
            MainScreenTemplateBackgroundData data = new MainScreenTemplateBackgroundData();
            identityMap.put(reservation, data);
            ArrayList<MainScreenSubTemplateBackgroundData> media;
            int mediaSize = parcel.readInt();
            // A negative size stands for a null list, matching the -1 that write emits.
            if (mediaSize < 0) {
                media = null;
            } else {
                media = new ArrayList<>(mediaSize);

                for(int index = 0; index < mediaSize; ++index) {
                    MainScreenSubTemplateBackgroundData item = MainScreenSubTemplateBackgroundData$$Parcelable.read(parcel, identityMap);
                    media.add(item);
                }
            }

            data.media = media;
            String category = parcel.readString();
            data.category = category;
            identityMap.put(identity, data);
            return data;
        }
    }

    /**
     * The code takes -1 from getKey to mean "not yet written"; an object already known is written
     * as its key alone, and read turns that key back into the earlier instance.
     */
    public static void write(MainScreenTemplateBackgroundData mainScreenTemplateBackgroundData, Parcel parcel, int i, IdentityCollection identityMap) {
        int identity = identityMap.getKey(mainScreenTemplateBackgroundData);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the new key, and it is written first so that read can register the
            // object before reading its fields.
            parcel.writeInt(identityMap.put(mainScreenTemplateBackgroundData));
            if(mainScreenTemplateBackgroundData.media == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(mainScreenTemplateBackgroundData.media.size());
                Iterator<MainScreenSubTemplateBackgroundData> iterator = mainScreenTemplateBackgroundData.media.iterator();

                while(iterator.hasNext()) {
                    MainScreenSubTemplateBackgroundData item = iterator.next();
                    MainScreenSubTemplateBackgroundData$$Parcelable.write(item, parcel, i, identityMap);
                }
            }

            // Category comes last here and last in read.
            parcel.writeString(mainScreenTemplateBackgroundData.category);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Each top-level write starts a new IdentityCollection, so identity keys only have meaning
        // within one parcel.
        write(mainScreenTemplateBackgroundData$$0, parcel, i, new IdentityCollection());
    }

    public MainScreenTemplateBackgroundData getParcel() {
        return this.mainScreenTemplateBackgroundData$$0;
    }
}
