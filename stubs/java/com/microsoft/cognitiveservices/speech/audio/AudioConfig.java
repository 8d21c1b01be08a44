// Stand-in for the Microsoft speech SDK's AudioConfig: where the synthesised audio goes. Only the WAV file
// output the app asks for.
package com.microsoft.cognitiveservices.speech.audio;

import java.io.Closeable;

public final class AudioConfig implements Closeable {
    private final String wavFileName;

    private AudioConfig(String wavFileName) {
        this.wavFileName = wavFileName;
    }

    public static AudioConfig fromWavFileOutput(String fileName) {
        if (fileName == null) {
            throw new NullPointerException("fileName");
        }
        return new AudioConfig(fileName);
    }

    /** The WAV file the synthesiser writes to. */
    public String getWavFileName() {
        return wavFileName;
    }

    @Override
    public void close() {
    }
}
