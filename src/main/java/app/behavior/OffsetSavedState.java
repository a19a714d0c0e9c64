/*
 * Parcelable state that stores the dismissed, hidden, offset, scale and dragging values on top of
 * a nested superState.
 */
package app.behavior;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.e3_2;

import state.NestedSavedState;

public final class OffsetSavedState extends NestedSavedState {
  public static final Parcelable.Creator<OffsetSavedState> CREATOR = new e3_2(4);
  public boolean dismissed;
  public boolean dragging;
  public boolean hidden;
  public int offset;
  public float scale;

  /**
   * Fields are read in the same order writeToParcel writes them after the superState; each boolean
   * is one byte, nonzero meaning true, so changing the order on either side breaks restore.
   */
  public OffsetSavedState(Parcel parcel, ClassLoader classLoader) {
    super(parcel, classLoader);
    this.dismissed = parcel.readByte() != 0;
    this.hidden = parcel.readByte() != 0;
    this.offset = parcel.readInt();
    this.scale = parcel.readFloat();
    this.dragging = parcel.readByte() != 0;
  }

  @Override // NestedSavedState
  public final void writeToParcel(Parcel parcel, int i) {
    parcel.writeParcelable(this.superState, i);
    parcel.writeByte((byte) (this.dismissed ? 1 : 0));
    parcel.writeByte((byte) (this.hidden ? 1 : 0));
    parcel.writeInt(this.offset);
    parcel.writeFloat(this.scale);
    parcel.writeByte((byte) (this.dragging ? 1 : 0));
  }
}
