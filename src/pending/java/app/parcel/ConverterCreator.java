/*
 * Builds a zab from a Parcel for the Parcelable machinery: the end position is read once, then
 * fields are consumed in a loop until dataPosition reaches it, and the collected int and
 * StringToIntConverter are passed to the zab constructor.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zab;

public final class ConverterCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.i0(parcel);
      // These defaults stand when a field is absent from the parcel: 0 for the int and null for
      // the converter.
      int intField = 0;
      StringToIntConverter converter = null;

      // field 1 holds an int, field 2 the converter; any other field is skipped
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.X(parcel);
         int fieldId = SafeParcelReader.O(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               SafeParcelReader.h0(parcel, header);
            } else {
               converter = SafeParcelReader.C(parcel, header, StringToIntConverter.CREATOR);
            }
         } else {
            intField = SafeParcelReader.Z(parcel, header);
         }
      }

      SafeParcelReader.N(parcel, end);
      return new zab(intField, converter);
   }

   @Override
   public final Object[] newArray(int size) {
      // The array is typed as zab, matching the objects createFromParcel returns.
      return new zab[size];
   }
}
