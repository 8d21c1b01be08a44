/*
 * Reads the header and block layout of a GIF held in buffer into header, an ImageStyle, without
 * decoding any pixels. parseHeader2 reads the signature, the screen fields and the optional global
 * color table. It then loops over block codes, recording each image's fields in a ColorConfig
 * added to header.items and skipping extension data. Every read helper catches underflow and sets
 * header.mode to 1, which hasError reports, so parsing stops at the next check instead of
 * throwing. Both buffer and header must be set before the call.
 */
package com.ralvolio.translator;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public final class GifHeaderParser {
  /**
   * Holds one data sub-block. A sub-block's size byte is at most 255, so 256 bytes always fit.
   */
  public final byte[] block = new byte[256];

  public int blockSize = 0;

  public ByteBuffer buffer;

  public ImageStyle header;

  @NonNull
  public ImageStyle parseHeader2() {
    if (this.buffer == null) {
      throw new IllegalStateException("You must call setData() before parseHeader()");
    }
    if (this.hasError()) {
      return this.header;
    }
    StringBuilder id = new StringBuilder();
    // Reads six signature characters but checks only the "GIF" prefix; the remaining three are not
    // checked.
    for (int i = 0; i < 6; i++) {
      id.append(((char)this.readByte()));
    }
    if (!id.toString().startsWith("GIF")) {
      this.header.mode = 1;
    } else {
      this.header.width = this.readShort();
      this.header.height = this.readShort();
      int packed = this.readByte();
      // Example: packed 0xF7 sets visible (bit 0x80) and gives padding = 2^(7+1) = 256 color
      // entries.
      this.header.visible = (packed & 128) != 0;
      this.header.padding = (int)Math.pow(2, (packed & 7) + 1);
      this.header.radius = this.readByte();
      this.readByte();
      if (this.header.visible && !this.hasError()) {
        this.header.colors = this.readColorTable(this.header.padding);
        if (!this.hasError()) {
          // readColorTable always allocates 256 slots, so any radius from 0 to 255 stays in range.
          this.header.strokeColor = this.header.colors[this.header.radius];
        }
      }
    }
    if (!this.hasError()) {
      boolean done = false;
      while (!done && !this.hasError() && (this.header.gravity <= Integer.MAX_VALUE)) {
        int code = this.readByte();
        switch (code) {
          case GifHeaderParser.IMAGE_SEPARATOR: {
            // A ColorConfig already built by a preceding 0xF9 extension is reused, so the fields
            // that extension set stay attached to this image.
            if (this.header.shape == null) {
              this.header.shape = new ColorConfig();
            }
            this.header.shape.index = this.readShort();
            this.header.shape.size = this.readShort();
            this.header.shape.left = this.readShort();
            this.header.shape.top = this.readShort();
            int packed2 = this.readByte();
            boolean localTableColor = (packed2 & 128) != 0;
            int lctSize = (int)Math.pow(2, (packed2 & 7) + 1);
            this.header.shape.enabled = (packed2 & 64) != 0;
            if (localTableColor) {
              this.header.shape.colors = this.readColorTable(lctSize);
            } else {
              this.header.shape.colors = null;
            }
            // height records the buffer offset where this image's data begins, before the single
            // byte read next and the sub-blocks skipped after it.
            this.header.shape.height = this.buffer.position();
            this.readByte();
            this.skipBlock();
            if (this.hasError()) {
              break;
            }
            final ImageStyle header = this.header;
            ++header.gravity;
            this.header.items.add(this.header.shape);
            break;
          }
          case GifHeaderParser.TRAILER: {
            done = true;
            break;
          }
          case GifHeaderParser.EXTENSION_INTRODUCER: {
            int label = this.readByte();
            switch (label) {
              case 0xF9:
                this.header.shape = new ColorConfig();
                this.readByte();
                int packed = this.readByte();
                // Example: packed 0x08 gives (0x08 & 0x1C) >> 2 = 2; a result of 0 is stored as 1.
                this.header.shape.right = (packed & 0x1C) >> 2;
                if (this.header.shape.right == 0) {
                  this.header.shape.right = 1;
                }
                this.header.shape.visible = (packed & 1) != 0;
                int delayInHundredthsOfASecond = this.readShort();
                // A value below 2 becomes 10, so width is 100 in that case and at least 20
                // otherwise, after the ×10 scaling.
                if (delayInHundredthsOfASecond < 2) {
                  delayInHundredthsOfASecond = 10;
                }
                this.header.shape.width = delayInHundredthsOfASecond * 10;
                this.header.shape.bottom = this.readByte();
                this.readByte();
                break;
              case 0xFF:this.readBlock();
                id = new StringBuilder();
                for (int i = 0; i < 11; i++) {
                  id.append(((char)this.block[i]));
                }
                // Only this identifier has its sub-blocks read one by one, until a zero size or an
                // error; any other identifier is skipped whole.
                if (id.toString().equals("NETSCAPE2.0")) {
                  do {
                    this.readBlock();
                    if (this.block[0] == 1) {
                      final byte b1 = this.block[1];
                      final byte b2 = this.block[2];
                    }
                  } while ((this.blockSize > 0) && !this.hasError());
                } else {
                  this.skipBlock();
                }
                break;
              case 0xFE:this.skipBlock();
                break;
              case 0x1:this.skipBlock();
                break;
              default:this.skipBlock();
                break;
            }
            break;
          }
          default: {
            // An unknown block code flags an error, which ends the loop at the next check.
            this.header.mode = 1;
            break;
          }
        }
      }
      if (this.header.gravity < 0) {
        this.header.mode = 1;
      }
    }
    return this.header;
  }

  public int readByte() {
    int currByte = 0;
    try {
      // Masking with 255 turns the signed byte into a value from 0 to 255. On underflow the method
      // returns 0 and flags an error.
      currByte = this.buffer.get() & 255;
    } catch (final Exception e) {
      this.header.mode = 1;
    }
    return currByte;
  }

  public void readBlock() {
    this.blockSize = this.readByte();
    if (this.blockSize > 0) {
      int n = 0;
      int count = 0;
      try {
        while (n < this.blockSize) {
          count = this.blockSize - n;
          // A single get call reads all the remaining bytes, after which n equals blockSize, so
          // the loop body runs once unless get throws.
          this.buffer.get(this.block, n, count);
          n += count;
        }
      } catch (final Exception e) {
        if (Log.isLoggable("GifHeaderParser", 3)) {
        }
        this.header.mode = 1;
      }
    }
  }

  @Nullable
  public int[] readColorTable(final int ncolors) {
    int nbytes = 3 * ncolors;
    int[] tab = null;
    final byte[] c = new byte[nbytes];
    try {
      // Needs 3 × ncolors bytes, for example 768 for 256 colors. On underflow, tab stays null and
      // an error is flagged.
      this.buffer.get(c);
      tab = new int[256];
      int i = 0;
      int j = 0;
      while (i < ncolors) {
        final int r = c[j++] & 255;
        final int g = c[j++] & 255;
        final int b = c[j++] & 255;
        // Each entry packs opaque alpha 0xFF with red, green and blue; for example, bytes 10, 20,
        // 30 give 0xFF0A141E.
        tab[i++] = (0xFF << 24) | (r << 16) | (g << 8) | b;
      }
    } catch (final BufferUnderflowException e) {
      if (Log.isLoggable("GifHeaderParser", 3)) {
      }
      this.header.mode = 1;
    }
    return tab;
  }

  public void skipBlock() {
    int blockSize;
    do {
      blockSize = this.readByte();
      // The jump is clamped to limit, so an oversized length lands at the end of the data. The
      // next readByte then returns 0 and the loop stops.
      final int newPosition = Math.min(this.buffer.position() + blockSize, this.buffer.limit());
      ((Buffer) this.buffer).position(newPosition);
    } while (blockSize > 0);
  }

  public boolean hasError() {
    return this.header.mode != 0;
  }

  /**
   * Like readByte, on underflow this flags an error and returns 0.
   */
  public int readShort() {
    int value = 0;
    try {
      value = this.buffer.getShort();
    } catch (final BufferUnderflowException e) {
      this.header.mode = 1;
    }
    return value;
  }

  // GIF block codes
  private static final int IMAGE_SEPARATOR = 44;

  private static final int TRAILER = 59;

  private static final int EXTENSION_INTRODUCER = 33;
}
