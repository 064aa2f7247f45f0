/*
 * Records the microphone as AMR narrowband audio into a temp audio file from FileUtil and measures
 * the recording in whole seconds. startRecording and stopRecording share the recorder field.
 * getFilePath and getDuration read the last run's results once stopRecording has run.
 */
package com.brivitra.jksh.utils;

import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * 录音工具: records the microphone to a new audio file.
 */
public class RecorderUtil {

    private MediaRecorder recorder;
    private String filePath;
    private long startTime;
    private long duration;

    public void startRecording() {
        File file = FileUtil.getTempFile(FileUtil.FileType.AUDIO);
        if (file == null) {
            // With no file nothing records, and filePath keeps its previous value.
            return;
        }
        filePath = file.getPath();
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(filePath);
        try {
            recorder.prepare();
            recorder.start();
            startTime = SystemClock.elapsedRealtime();
        } catch (IOException | RuntimeException e) {
            // When prepare or start fails, the recorder is released and cleared, so a later
            // stopRecording just reports 0.
            recorder.release();
            recorder = null;
        }
    }

    public void stopRecording() {
        // Reset first, so a missing or failed recording reports 0 seconds.
        duration = 0;
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
            // Integer division truncates, so 2,900 ms gives 2 seconds.
            duration = (SystemClock.elapsedRealtime() - startTime) / 1000;
        } catch (RuntimeException e) {
            // stopped too early: nothing was recorded
        }
        recorder.release();
        recorder = null;
    }

    /** Seconds recorded by the last recording. */
    public long getDuration() {
        return duration;
    }

    public String getFilePath() {
        return filePath;
    }
}
