/*
 * A mutable bean for one status item with two ways out. Parcelable writes and reads its seven
 * fields in one fixed order, and Serializable carries the same fields through Java serialization.
 * Selection lives on the item itself, so an adapter and any selection code share state through the
 * same objects: toggle flips the flag, setSelected sets it, and multiselectMode is a second flag
 * carried alongside.
 */
package gb.whatsapp.version.statussaver.statussaver.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One status in a list: a content-URI string (recent statuses) or a file path (saved ones) with
 * its kind ("image" or "video") and its selection state. Parcelable for a viewer page's arguments,
 * Serializable for the list handed to the viewer.
 */
public class VideoModel implements Parcelable, Serializable {

    private int id;
    private String str_path;
    private String str_thumb;
    private String mimeType;
    private int duration;
    private boolean selected;
    private boolean multiselectMode;

    public VideoModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a new field has to go at
     * the same place in both, and VideoModelSaved reads its own data only after this constructor.
     * Booleans travel as ints, and any nonzero value is true.
     */
    protected VideoModel(Parcel in) {
        id = in.readInt();
        str_path = in.readString();
        str_thumb = in.readString();
        mimeType = in.readString();
        duration = in.readInt();
        selected = in.readInt() != 0;
        multiselectMode = in.readInt() != 0;
    }

    /**
     * Rebuilds a VideoModel from a Parcel; a subclass without its own CREATOR would find this
     * inherited one and come back as a plain VideoModel.
     */
    public static final Creator<VideoModel> CREATOR = new Creator<VideoModel>() {
        @Override
        public VideoModel createFromParcel(Parcel in) {
            return new VideoModel(in);
        }

        @Override
        public VideoModel[] newArray(int size) {
            return new VideoModel[size];
        }
    };

    public void setId(int id) {
        this.id = id;
    }

    public String getStr_path() {
        return str_path;
    }

    public void setStr_path(String str_path) {
        this.str_path = str_path;
    }

    public void setStr_thumb(String str_thumb) {
        this.str_thumb = str_thumb;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Flips the selection in place, so two calls restore the original state.
     */
    public void toggle() {
        selected = !selected;
    }

    public boolean isMultiselectMode() {
        return multiselectMode;
    }

    public void setMultiselectMode(boolean multiselectMode) {
        this.multiselectMode = multiselectMode;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(str_path);
        dest.writeString(str_thumb);
        dest.writeString(mimeType);
        dest.writeInt(duration);
        // true becomes 1 and false becomes 0, and both are read back with != 0.
        dest.writeInt(selected ? 1 : 0);
        dest.writeInt(multiselectMode ? 1 : 0);
    }
}
