/*
 * Turns a MainScreenSubTemplateBackgroundData into a Parcel and back. writeToParcel starts each
 * pass with a fresh IdentityCollection. write then records an object the first time it meets it:
 * an identity index, then id, image_url and zip_url. CREATOR.createFromParcel reads with its own
 * fresh collection through read, which must consume the same fields in the same order. The wrapper
 * only holds the item and returns it from getParcel.
 */
package com.renvezo.picspro.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MainScreenSubTemplateBackgroundData$$Parcelable implements Parcelable, ParcelWrapper<MainScreenSubTemplateBackgroundData> {
    private MainScreenSubTemplateBackgroundData mainScreenSubTemplateBackgroundData$$0;

    /**
     * newArray only allocates, returning an array of nulls of the requested length.
     */
    public static final Parcelable.Creator<MainScreenSubTemplateBackgroundData$$Parcelable> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel parcel) {
            MainScreenSubTemplateBackgroundData$$Parcelable wrapper = new MainScreenSubTemplateBackgroundData$$Parcelable(MainScreenSubTemplateBackgroundData$$Parcelable.read(parcel, new IdentityCollection()));
            return wrapper;
        }

        public final Object[] newArray(int size) {
            MainScreenSubTemplateBackgroundData$$Parcelable[] wrappers = new MainScreenSubTemplateBackgroundData$$Parcelable[size];
            return wrappers;
        }
    };

    public MainScreenSubTemplateBackgroundData$$Parcelable(MainScreenSubTemplateBackgroundData data) {
        this.mainScreenSubTemplateBackgroundData$$0 = data;
    }

    /**
     * The first int is an identity index; an index already in the map gives back the instance
     * read before, so repeated references come back as the same object.
     */
    public static MainScreenSubTemplateBackgroundData read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved index that is not yet filled means the object is still being read.
            // Reaching it again is a loop, so reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        // The slot is reserved and filled with the new, still empty object before its fields are
        // read. The final put then stores it under the identity taken from the parcel, so a later
        // reference with that index gets this instance.
        int reservation = identityMap.reserve();
        MainScreenSubTemplateBackgroundData data = new MainScreenSubTemplateBackgroundData();
        identityMap.put(reservation, data);
        // Reads follow the write order: identity, id, image_url, zip_url.
        data.id = parcel.readInt();
        data.image_url = parcel.readString();
        data.zip_url = parcel.readString();
        identityMap.put(identity, data);
        return data;
    }

    public static void write(MainScreenSubTemplateBackgroundData mainScreenSubTemplateBackgroundData, Parcel parcel, int i, IdentityCollection identityMap) {
        int identity = identityMap.getKey(mainScreenSubTemplateBackgroundData);
        // Example: writing the same item twice in one pass gives its full record the first time
        // (identity, id, image_url, zip_url). The second time only the identity int is written,
        // and read turns it back into the same instance.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(mainScreenSubTemplateBackgroundData));
            parcel.writeInt(mainScreenSubTemplateBackgroundData.id);
            parcel.writeString(mainScreenSubTemplateBackgroundData.image_url);
            parcel.writeString(mainScreenSubTemplateBackgroundData.zip_url);
        }
    }

    /**
     * Zero says the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // A new collection per call, so identities are shared only within one writeToParcel,
        // matching the fresh collection createFromParcel uses.
        write(mainScreenSubTemplateBackgroundData$$0, parcel, i, new IdentityCollection());
    }

    public MainScreenSubTemplateBackgroundData getParcel() {
        return this.mainScreenSubTemplateBackgroundData$$0;
    }
}
