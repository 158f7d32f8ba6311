package sk.talberel.videoandmusic.models;

import androidx.annotation.Keep;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


/**
 * Kept by name so shrinking does not rename it, since the class is written and read through Java
 * serialization.
 */
@Keep
public final class FileInfo implements Serializable {
    public static final Companion Companion = new Companion();
    /**
     * The state values describe a transfer step: 0 while the file info is being sent, 1 once the
     * file is ready to transfer.
     */
    public static final int READY_FOR_TRANSFER = 1;
    public static final int SENDING_FILE_INFO = 0;
    private String displayName;
    private String extension;
    private long size;
    private String mimeType;
    private long duration;
    private int state;

    public FileInfo(String displayName, long size, String mimeType, String extension, long duration, int state) {
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(extension, "extension");
        this.displayName = displayName;
        this.size = size;
        this.mimeType = mimeType;
        this.extension = extension;
        this.duration = duration;
        this.state = state;
    }

    /**
     * Reads fields in exactly the order writeObject writes them: name, size, mime type, extension,
     * duration, state. Changing the order or adding a field on one side only breaks reading of
     * data written by the other side.
     */
    private void readObject(ObjectInputStream inputStream) throws IOException {
        // readUTF throws EOFException if the stream ends early, so a truncated record never
        // produces a half-filled object.
        String displayName = inputStream.readUTF();
        Intrinsics.checkNotNullExpressionValue(displayName, "inputStream.readUTF()");
        this.displayName = displayName;
        this.size = inputStream.readLong();
        String mimeType = inputStream.readUTF();
        Intrinsics.checkNotNullExpressionValue(mimeType, "inputStream.readUTF()");
        this.mimeType = mimeType;
        String extension = inputStream.readUTF();
        Intrinsics.checkNotNullExpressionValue(extension, "inputStream.readUTF()");
        this.extension = extension;
        this.duration = inputStream.readLong();
        this.state = inputStream.readInt();
    }

    /**
     * writeUTF throws UTFDataFormatException when a string encodes to more than 65535 bytes, so
     * very long names cannot be written.
     */
    private void writeObject(ObjectOutputStream outputStream) throws IOException {
        outputStream.writeUTF(this.displayName);
        outputStream.writeLong(this.size);
        outputStream.writeUTF(this.mimeType);
        outputStream.writeUTF(this.extension);
        outputStream.writeLong(this.duration);
        outputStream.writeInt(this.state);
    }

    /**
     * Bit 32 of the mask marks the sixth argument as omitted, so state falls back to 0
     * (SENDING_FILE_INFO).
     */
    public FileInfo(String displayName, long size, String mimeType, String extension, long duration, int state, int mask, DefaultConstructorMarker marker) {
        this(displayName, size, mimeType, extension, duration, (mask & 32) != 0 ? SENDING_FILE_INFO : state);
    }

    /**
     * Appends the extension unless the name already ends with it or with a dot. For example "song" with "mp3"
     * gives "song.mp3", while "song." is returned unchanged.
     */
    public final String fileName() {
        String name = this.displayName;
        return !(name.endsWith(".") || name.endsWith("." + this.extension)) ? name + "." + this.extension : name;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final void setDisplayName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.displayName = value;
    }

    public final long getSize() {
        return this.size;
    }

    public final void setSize(long value) {
        this.size = value;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final void setMimeType(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.mimeType = value;
    }

    public final String getExtension() {
        return this.extension;
    }

    public final void setExtension(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.extension = value;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final void setDuration(long value) {
        this.duration = value;
    }

    public final int getState() {
        return this.state;
    }

    public final void setState(int value) {
        this.state = value;
    }

    public static final class Companion {
    }
}
