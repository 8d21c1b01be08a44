/*
 * Gzip-compresses strings and decides whether a network refresh is due. gzipBytes encodes the text
 * as UTF-8 and returns the compressed bytes. gzipString encodes as ISO-8859-1 and maps the
 * compressed bytes back to a String, one char per byte. shouldRefresh needs a connection, then
 * compares the time since a timestamp in the "rt" preferences against a window chosen by network
 * type.
 */
package com.ralvolio.translator;

import android.content.Context;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.TimeZone;
import java.util.zip.GZIPOutputStream;

/**
 * Gzip工具
 */
public final class GzipTimeUtil
{
  public static final TimeZone GMT8 = TimeZone.getTimeZone("GMT+8");
  public static final Long THIRTY_MINUTES = Long.valueOf(1800000L);
  public static final Long EIGHT_HOURS = Long.valueOf(28800000L);

  public static byte[] gzipBytes(String paramString)
    throws IOException
  {
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    GZIPOutputStream localGZIPOutputStream = new GZIPOutputStream(localByteArrayOutputStream);
    BufferedWriter localBufferedWriter = new BufferedWriter(new OutputStreamWriter(localGZIPOutputStream, "UTF-8"));
    localBufferedWriter.write(paramString);
    localBufferedWriter.flush();
    // Closing the writer also closes the gzip stream, which writes the gzip trailer before the
    // buffer is read.
    localBufferedWriter.close();
    localGZIPOutputStream.finish();
    return localByteArrayOutputStream.toByteArray();
  }

  public static String gzipString(String paramString)
    throws IOException
  {
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    GZIPOutputStream localGZIPOutputStream = new GZIPOutputStream(localByteArrayOutputStream);
    BufferedWriter localBufferedWriter = new BufferedWriter(new OutputStreamWriter(localGZIPOutputStream, "ISO-8859-1"));
    localBufferedWriter.write(paramString);
    localBufferedWriter.flush();
    localBufferedWriter.close();
    localGZIPOutputStream.finish();
    // ISO-8859-1 maps each byte to exactly one char, so the string can be turned back into the
    // same bytes.
    return localByteArrayOutputStream.toString("ISO-8859-1");
  }

  public static boolean shouldRefresh(Context paramContext)
  {
    if (!NetUtils.isNetworkConnected(paramContext))
      return false;
    if (NetUtils.isWifiConnected(paramContext))
    {
      // On Wi-Fi the window is 8 hours: a stored time 3 hours old returns false, and one 9 hours
      // old falls through to true. A missing key reads as 0, so it forces a refresh.
      if (System.currentTimeMillis() - paramContext.getSharedPreferences("rt", 0).getLong("mb", 0L) <= EIGHT_HOURS.longValue())
        return false;
    }
    else if (System.currentTimeMillis() - paramContext.getSharedPreferences("rt", 0).getLong("wf", 0L) <= THIRTY_MINUTES.longValue())
      return false;
    return true;
  }
}
