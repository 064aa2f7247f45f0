/*
 * Compound input bar that turns user actions into calls on the ChatView given through setChatView.
 * It inflates chat_input into itself and passes each insertion in the text field to the
 * NoticeProfile, together with a typing notice. It routes six buttons through onClick and maps
 * presses on the voice button to the start, end and cancel of a recording. Both setChatView and
 * setNoticeProfile must be called before the user types or taps, since the listeners call them
 * without checks. The video button adds a headless VideoCapture fragment, which runs the camera
 * app and hands the recorded path to the hosting activity as a ChatView.
 */
package com.brivitra.jksh.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brivitra.jksh.R;
import com.brivitra.jksh.utils.FileUtil;
import com.brivitra.jksh.viewfeatures.ChatView;

import java.io.File;

/**
 * 聊天界面输入控件: the text field with its send button, and the buttons that send a picture, a
 * photo, a file, a voice note (held down while speaking), a video and a red packet.
 */
public class ChatInput extends LinearLayout implements View.OnClickListener {

    private final EditText editText;
    private ChatView chatView;
    private NoticeProfile noticeProfile;

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.chat_input, this);
        editText = findViewById(R.id.input);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only what was typed (or appended) is passed on, such as a lone "@".
                if (count > 0) {
                    // Typing "@" after "hi" gives start 2 and count 1, so "@" is passed; deletions
                    // arrive with count 0 and are ignored.
                    noticeProfile.onTextInput(s.subSequence(start, start + count).toString());
                    chatView.sendTyping();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // All six buttons share onClick, which branches on the view id.
        for (int id : new int[]{R.id.btn_chat_send, R.id.btn_image, R.id.btn_photo, R.id.btn_file, R.id.btn_video, R.id.btn_red_packet}) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.btn_voice).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        chatView.startSendVoice();
                        break;
                    case MotionEvent.ACTION_UP:
                        chatView.endSendVoice();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // CANCEL arrives when the gesture is taken from the button, so the
                        // recording is dropped rather than sent.
                        chatView.cancelSendVoice();
                        break;
                    default:
                        break;
                }
                // Returning true consumes every event, so the button's own click handling never
                // runs and the press only drives the recording.
                return true;
            }
        });
    }

    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    public void setNoticeProfile(NoticeProfile noticeProfile) {
        this.noticeProfile = noticeProfile;
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    /** NONE puts the soft keyboard away. */
    public void setInputMode(InputMode mode) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        // Clearing focus as well leaves the field without focus once the keyboard is gone.
        editText.clearFocus();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_chat_send) {
            // An empty field sends nothing, but whitespace passes: " " has length 1.
            if (getText().length() > 0) {
                chatView.sendText();
            }
        } else if (id == R.id.btn_image) {
            chatView.sendImage();
        } else if (id == R.id.btn_photo) {
            chatView.sendPhoto();
        } else if (id == R.id.btn_file) {
            chatView.sendFile();
        } else if (id == R.id.btn_video) {
            VideoCapture capture = new VideoCapture();
            ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction().add(capture, "video").commitNow();
            capture.start();
        } else if (id == R.id.btn_red_packet) {
            chatView.sendRedPacket();
        }
    }

    public enum InputMode {
        /**
         * The only mode.
         */
        NONE
    }

    public interface NoticeProfile {
        /** @param text what was just typed or appended */
        void onTextInput(String text);
    }

    /**
     * Records a video with the camera app and hands it to the chat; it is a fragment so that the
     * camera's result comes back to it.
     */
    public static class VideoCapture extends Fragment {

        private File file;

        void start() {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            file = FileUtil.getTempFile(FileUtil.FileType.VIDEO);
            // Returns silently when no file could be made or no app can record video.
            if (file == null || intent.resolveActivity(getActivity().getPackageManager()) == null) {
                return;
            }
            // The camera app writes straight into the file through the provider uri, with write
            // access granted on the next line.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtil.getUri(getActivity(), file));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // The hosting activity must implement ChatView; a cancelled recording sends nothing.
            if (resultCode == Activity.RESULT_OK) {
                ((ChatView) getActivity()).sendVideo(file.getPath());
            }
            // The fragment is removed in every case, so each tap on the video button adds a fresh
            // one.
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
