package com.ralvolio.translator;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Stream that inserts an EXIF segment carrying the given orientation after the first two bytes. */
public final class ExifOrientationStream extends FilterInputStream {
  public static final byte[] EXIF_HEADER =
      new byte[] {
        (byte) 0xFF, (byte) 0xE1, // EXIF MARK
        0x00, 0x1C, // LENGTH
        0x45, 0x78, 0x69, 0x66, 0x00, 0x00, // "EXIF"
        0x4D, 0x4D, // Byte Align (MM = big-endian)
        0x00, 0x00, 0x00, 0x00, 0x00, 0x08, // Offset to IFD data area
        0x00, 0x01, // Number of IFD entries
        0x01, 0x12, // Orientation tag ID (0x0112)
        0x00, 0x02, // Value type (unsigned, int16)
        0x00, 0x00, 0x00, 0x01, // Count
        0x00 // Value high byte; the orientation byte follows
      };

  /**
   * With a 29-byte header this is 31, the offset of the orientation byte in the output.
   */
  public static final int ORIENTATION_POSITION = EXIF_HEADER.length + 2;
  // The position where the fake EXIF segment starts.
  private static final int SEGMENT_START_POSITION = 2;
  private static final int SEGMENT_END_POSITION = ORIENTATION_POSITION;

  public final byte orientation;
  public int position;

  public ExifOrientationStream(InputStream in, int orientation) {
    super(in);
    // The accepted range is -1 through 8, and the value is stored as a single byte.
    if (orientation < -1 || orientation > 8) {
      throw new IllegalArgumentException("Cannot add invalid orientation: " + orientation);
    }
    this.orientation = (byte) orientation;
  }

  @Override
  public void mark(int readLimit) {
    // Rewinding would desynchronize position from the underlying stream, so mark and reset are
    // refused.
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean markSupported() {
    return false;
  }

  @Override
  public int read() throws IOException {
    int peeked;
    // Before offset 2 and after the orientation byte, bytes come from the wrapped stream. In
    // between, they come from the header.
    if (position < SEGMENT_START_POSITION || position > SEGMENT_END_POSITION) {
      peeked = super.read();
    } else if (position == SEGMENT_END_POSITION) {
      peeked = orientation;
    } else {
      peeked = EXIF_HEADER[position - SEGMENT_START_POSITION] & 0xFF;
    }

    if (peeked != -1) {
      position++;
    }
    return peeked;
  }

  @Override
  public void reset() throws IOException {
    throw new UnsupportedOperationException();
  }

  @Override
  public long skip(long byteCount) throws IOException {
    long skipped = super.skip(byteCount);
    // Skipped bytes count toward position like bytes that were read.
    if (skipped > 0) {
      position += skipped;
    }
    return skipped;
  }

  @Override
  public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
    int read;
    if (position > SEGMENT_END_POSITION) {
      read = super.read(buffer, byteOffset, byteCount);
    } else if (position == SEGMENT_END_POSITION) {
      buffer[byteOffset] = orientation;
      read = 1;
    } else if (position < SEGMENT_START_POSITION) {
      // Reads only up to offset 2, so the header is inserted exactly there.
      read = super.read(buffer, byteOffset, SEGMENT_START_POSITION - position);
    } else {
      // Copies no further than the header's end, so the orientation byte is returned by a later
      // call.
      read = Math.min(SEGMENT_END_POSITION - position, byteCount);
      System.arraycopy(EXIF_HEADER, position - SEGMENT_START_POSITION, buffer, byteOffset, read);
    }

    if (read > 0) {
      position += read;
    }
    return read;
  }
}
