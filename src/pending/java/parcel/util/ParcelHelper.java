package parcel.util;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.util.Base64Utils;
import com.google.android.gms.internal.common.zzag;

import java.util.ArrayList;

/**
 * A public helper for internal functions in {@link SafeParcelable} objects.
 *
 */
@VisibleForTesting
@KeepForSdk
public final class ParcelHelper {
    /**
     * Static helpers only; the private constructor keeps the class from being instantiated.
     */
    private ParcelHelper() {
    }

    /** Extracts a {@link SafeParcelable} stored as a byte array in an extra of an {@link Intent}.
     * Returns {@code null} if the extra is not present.
     */
     @Nullable
     @KeepForSdk
    public static <T extends SafeParcelable> T fromIntentBytes(
            @NonNull Intent intent, @NonNull String key, @NonNull Parcelable.Creator<T> creator) {
        // Null when the extra is missing, which this method passes on as a null result.
        byte[] data = intent.getByteArrayExtra(key);
        if (data != null) {
            // The bytes must be in the layout toByteArray produces, which is how putInIntent
            // stores them.
            return fromByteArray(data, creator);
        }
        return null;
    }

    /** Converts a byte array into a {@link SafeParcelable}. */
     @NonNull
     @KeepForSdk
    public static <T extends SafeParcelable> T fromByteArray(
            @NonNull byte[] data, @NonNull Parcelable.Creator<T> creator) {
        Preconditions.checkNotNull(creator);
        android.os.Parcel p = android.os.Parcel.obtain();
        p.unmarshall(data, 0, data.length);
        // unmarshall leaves the read position at the end of the data; without this reset the
        // creator would start reading past everything.
        p.setDataPosition(0);
        T ret = creator.createFromParcel(p);
        // The parcel is recycled only after createFromParcel has finished reading from it.
        p.recycle();
        return ret;
    }

    /** Converts an encoded string into a {@link SafeParcelable}. */
     @NonNull
     @KeepForSdk
    public static <T extends SafeParcelable> T fromEncodedString(
            @NonNull String data, @NonNull Parcelable.Creator<T> creator) {
        // Expects the string form made by toEncodedString, which runs toByteArray output through
        // Base64Utils.encodeUrlSafe.
        byte[] bytes = Base64Utils.decodeUrlSafe(data);
        return fromByteArray(bytes, creator);
    }

    /** @see #putListSerializableExtra(Iterable, Intent, String) */
     @KeepForSdk
    public static <T extends SafeParcelable> void putListInIntent(
            @NonNull Iterable<T> list, @NonNull Intent intent, @NonNull String key) {
        // The whole list goes into one byte array extra; read it back with listFromIntent, not
        // listFromIntentSerializable.
        intent.putExtra(key, listToByteArray(list));
    }

    /** @see #listFromIntentSerializable(Intent,String,Parcelable.Creator) */
    @Deprecated
    @KeepForSdk
    public static <T extends SafeParcelable> void putListSerializableExtra(
            @NonNull Iterable<T> list, @NonNull Intent intent, @NonNull String key) {
        // Older format: each item is marshalled on its own and the ArrayList of arrays is stored
        // as a Serializable extra. An empty iterable stores an empty list.
        ArrayList<byte[]> arr = new ArrayList<>();
        for (T t : list) {
            arr.add(toByteArray(t));
        }
        intent.putExtra(key, arr);
    }

    /** @see #listFromIntent(Intent,String,Parcelable.Creator) */
     @Nullable
     @KeepForSdk
    public static <T extends SafeParcelable> ArrayList<T> listFromIntent(
            @NonNull Intent intent, @NonNull String key, @NonNull Parcelable.Creator<T> creator) {
        // A missing key gives null here, and listFromByteArray then returns null rather than an
        // empty list.
        byte[] data = intent.getByteArrayExtra(key);
        return listFromByteArray(data, creator);
    }

    /** @see #putListInIntent(Iterable, Intent, String) */
    @Deprecated
    @Nullable
    @KeepForSdk
    public static <T extends SafeParcelable> ArrayList<T> listFromIntentSerializable(
            @NonNull Intent intent, @NonNull String key, @NonNull Parcelable.Creator<T> creator) {
        // The cast checks only the ArrayList type; a wrong element type shows up later as a
        // ClassCastException inside the loop.
        @SuppressWarnings("unchecked")
        ArrayList<byte[]> byteList = (ArrayList<byte[]>) intent.getSerializableExtra(key);
        // A missing key yields null, which differs from a stored empty list.
        if (byteList == null) return null;
        ArrayList<T> list = new ArrayList<>(byteList.size());
        for (int i = 0, n = byteList.size(); i < n; i++) {
            list.add(fromByteArray(byteList.get(i), creator));
        }
        return list;
    }

    /** Serializes a list of parcelables into a byte array. */
    public static <T extends SafeParcelable> void putListInBundle(
            @NonNull Iterable<T> list, @NonNull Bundle bundle, @NonNull String key) {
        // Same single-array format as putListInIntent; read it with listFromBundle.
        bundle.putByteArray(key, listToByteArray(list));
    }

    /** @see #listFromBundleSerializable(Bundle,String,Parcelable.Creator) */
    @Deprecated
    public static <T extends SafeParcelable> void putListSerializable(
            @NonNull Iterable<T> list, @NonNull Bundle bundle, @NonNull String key) {
        ArrayList<byte[]> arr = new ArrayList<>();
        for (T t : list) {
            arr.add(toByteArray(t));
        }
        // Each element is a separate marshalled array; only listFromBundleSerializable reads this
        // form back.
        bundle.putSerializable(key, arr);
    }

    /** @see #listFromBundle(Bundle, String, Parcelable.Creator) */
    @Deprecated
    @Nullable
    public static <T extends SafeParcelable> ArrayList<T> listFromBundleSerializable(
            @NonNull Bundle bundle, @NonNull String key, @NonNull Parcelable.Creator<T> creator) {
        @SuppressWarnings("unchecked")
        ArrayList<byte[]> byteList = (ArrayList<byte[]>) bundle.getSerializable(key);
        // A missing key yields null rather than an empty list.
        if (byteList == null) return null;
        ArrayList<T> list = new ArrayList<>(byteList.size());
        for (int i = 0, n = byteList.size(); i < n; i++) {
            list.add(fromByteArray(byteList.get(i), creator));
        }
        return list;
    }

    /** @see #putListInBundle(Iterable, Bundle, String) */
     @Nullable
     @KeepForSdk
    public static <T extends SafeParcelable> ArrayList<T> listFromBundle(
            @NonNull Bundle bundle, @NonNull String key, @NonNull Parcelable.Creator<T> creator) {
        byte[] data = bundle.getByteArray(key);
        return listFromByteArray(data, creator);
    }

    /**
     * Reads bytes written by listToByteArray. Null input gives null, so callers can tell a missing
     * value from an empty list.
     */
    @Nullable
    public static <T extends SafeParcelable> ArrayList<T> listFromByteArray(
            @Nullable byte[] data, @NonNull Parcelable.Creator<T> creator) {
        if (data == null) return null;

        final int len = data.length;
        android.os.Parcel p = android.os.Parcel.obtain();
        p.unmarshall(data, 0, len);
        // Needed because unmarshall leaves the position at the end of the data.
        p.setDataPosition(0);
        // finally recycles the parcel even when readTypedList or the creator throws.
        try {
            ArrayList<T> list = new ArrayList<>();
            p.readTypedList(list, creator);
            return list;
        } finally {
            p.recycle();
        }
    }

    /** Converts a parcelable into a byte array. */
     @NonNull
     @KeepForSdk
    public static <T extends SafeParcelable> byte[] toByteArray(@NonNull T t) {
        android.os.Parcel p = android.os.Parcel.obtain();
        // Flag 0 writes the object without PARCELABLE_WRITE_RETURN_VALUE.
        t.writeToParcel(p, 0);
        // marshall returns a new array, so the bytes stay valid after the parcel is recycled.
        byte[] data = p.marshall();
        p.recycle();
        return data;
    }

    /** Serializes a parcelable and adds it to an intent. */
     @KeepForSdk
    public static <T extends SafeParcelable> void putInIntent(
            @NonNull T t, @NonNull Intent intent, @NonNull String key) {
        // Stored as a byte array extra; fromIntentBytes reads it back given the matching creator.
        intent.putExtra(key, toByteArray(t));
    }

    /** Converts a parcelable into an encoded string. */
     @NonNull
     @KeepForSdk
    public static <T extends SafeParcelable> String toEncodedString(@NonNull T t) {
        // Decode the result with fromEncodedString and the same type's creator.
        return Base64Utils.encodeUrlSafe(toByteArray(t));
    }

    /**
     * Writes the list as one typed list in a single parcel; finally recycles it even if writing or
     * marshalling throws.
     */
    private static byte[] listToByteArray(Iterable<? extends SafeParcelable> list) {
        android.os.Parcel p = android.os.Parcel.obtain();
        try {
            p.writeTypedList(zzag.zzj(list));
            return p.marshall();
        } finally {
            p.recycle();
        }
    }
}
