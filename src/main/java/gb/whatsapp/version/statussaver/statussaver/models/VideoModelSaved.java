/*
 * Adds one long to VideoModel and extends the parcel format by appending it after the base fields,
 * so the parent reads its part first and this class reads the trailing long.
 */
package gb.whatsapp.version.statussaver.statussaver.models;

import android.os.Parcel;

/**
 * A saved status (a file in the save folder): a VideoModel with the file's modification time, by
 * which the Saved tab orders its list.
 */
public class VideoModelSaved extends VideoModel {

    private long lastModified;

    public VideoModelSaved() {
    }

    /**
     * super(in) must run first: the long sits after the seven base fields, so reading it earlier
     * would take the base fields' bytes as the time.
     */
    protected VideoModelSaved(Parcel in) {
        super(in);
        lastModified = in.readLong();
    }

    /**
     * Its own CREATOR, so a parcelled VideoModelSaved comes back with its time instead of as a
     * plain VideoModel.
     */
    public static final Creator<VideoModelSaved> CREATOR = new Creator<VideoModelSaved>() {
        @Override
        public VideoModelSaved createFromParcel(Parcel in) {
            return new VideoModelSaved(in);
        }

        @Override
        public VideoModelSaved[] newArray(int size) {
            return new VideoModelSaved[size];
        }
    };

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(lastModified);
    }
}
