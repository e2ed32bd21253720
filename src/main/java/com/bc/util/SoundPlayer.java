/*
 * Plays one raw audio resource in one of two modes, chosen by setMode before load. Mode 1, the
 * default, reads a WAV file into a static AudioTrack, and mode 2 registers the resource with a
 * SoundPool. Callers set the resource id and mode, call load, call play as often as needed, and
 * call release when done. play does nothing when load did not create the player for the current
 * mode.
 */
package com.bc.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.SoundPool;
import android.os.Build;
import android.util.Log;

import java.io.InputStream;

public class SoundPlayer {

    private byte[] audioData = null; // 音频数据
    private AudioTrack audioTrack = null; // 定义音频流对象
    private Context context;
    private int dataLength = 0; // 音频数据长度
    /**
     * 1 selects AudioTrack playback and 2 selects SoundPool. With any other value, load returns
     * true without loading anything and play does nothing.
     */
    private int mode = 1;
    // 播放音效
    private SoundPool soundPool;
    private int soundResId;
    /**
     * Holds the id returned by SoundPool.load, which play passes as the sound to start.
     */
    private int streamId = 0;

    public SoundPlayer(Context context) {
        this.context = context;
    }

    public void setSoundResId(int resId) {
        soundResId = resId;
    }

    public boolean load() {
        try {
            if (mode == 1) {
                InputStream inputStream = context.getResources().openRawResource(
                        soundResId);// wav文件
                try {

                // The whole file is read into a fixed 2 MiB buffer, so its data must fit in it.
                audioData = new byte[2097152];// 申请2M空间
                inputStream.read(audioData);

                // WAV头中的数据长度（小端序）
                dataLength = audioData[ 43 ] & 0xff;
                dataLength = dataLength * 256 + (audioData[ 42 ] & 0xff);
                dataLength = dataLength * 256 + (audioData[ 41 ] & 0xff);
                dataLength = dataLength * 256 + (audioData[ 40 ] & 0xff);

                // Bytes 22 and 23 hold the channel count. A value of 2 selects stereo and anything
                // else selects mono.
                int sampleConfig = audioData[ 23 ];
                sampleConfig = sampleConfig * 256 + audioData[ 22 ];
                int channelConfig = sampleConfig == 2 ? AudioFormat.CHANNEL_OUT_STEREO
                        : AudioFormat.CHANNEL_OUT_MONO;

                // The sample rate and 16-bit PCM encoding are fixed, so the file must match them.
                // In static mode the data length is the buffer size, and the track plays the
                // samples written next, which start after the header at offset 44.
                audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
                        44100, channelConfig, AudioFormat.ENCODING_PCM_16BIT,
                        dataLength, AudioTrack.MODE_STATIC);
                audioTrack.write(audioData, 44, dataLength);

                } finally {
                    inputStream.close();
                }
            } else if (mode == 2) {

                // SoundPool.Builder and AudioAttributes need API 21, so older versions use the
                // legacy constructor.
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    SoundPool.Builder builder = new SoundPool.Builder();
                    // 传入音频数量
                    builder.setMaxStreams(2);
                    // AudioAttributes是一个封装音频各种属性的方法
                    AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
                    // 设置音频流的合适属性
                    attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
                    builder.setAudioAttributes(attrBuilder.build());
                    soundPool = builder.build();
                } else {
                    soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
                }
                // 参数2：音频资源ID 、参数3：音频优先级(暂不管)
                streamId = soundPool.load(context, soundResId, 0);
            }

        } catch (Exception e) {
            Log.e("SoundUtils", "loadSound:" + e.getMessage());
            return false;
        }
        return true;
    }

    public void play() {
        if (mode == 1) {
            if (audioTrack != null) {
                audioTrack.play(); // 开始播放音频流
            }

        } else if (mode == 2) {
            if (soundPool != null) {
                AudioManager am = (AudioManager) this.context
                        .getSystemService(Context.AUDIO_SERVICE);
                float audioMaxVolumn = am
                        .getStreamMaxVolume(AudioManager.STREAM_MUSIC); // 返回当前AudioManager对象的最大音量值
                float volumnCurrent = am
                        .getStreamVolume(AudioManager.STREAM_MUSIC); // 返回当前AudioManager对象的音量值
                // Plays at the current music volume as a fraction of its maximum, so 6 of 15 gives
                // 0.4 on both channels.
                float volumnRatio = volumnCurrent / audioMaxVolumn;
                // 第一个参数soundID
                // 第二个参数leftVolume为左侧音量值（范围= 0.0到1.0）
                // 第三个参数rightVolume为右侧的音量值（范围= 0.0到1.0）
                // 第四个参数priority 为流的优先级，值越大优先级高，影响当前播放音频
                // 第五个参数loop 为音频重复播放次数，0为值播放一次，-1为无限循环，其他值为播放loop+1次
                // 第六个参数 rate为播放的速率，范围0.5-2.0(0.5为一半速率，1.0为正常速率，2.0为两倍速率)
                soundPool.play(streamId, volumnRatio, volumnRatio, 1, // 优先级为1
                        0, // 重复播放次数
                        1); // 播放速率
            }
        }

    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void release() {
        // Releases whichever players were created, since either may be null.
        if (audioTrack != null) {
            audioTrack.release(); // 释放音频流
        }

        if (soundPool != null) {
            soundPool.release(); // 释放
        }
    }

}
