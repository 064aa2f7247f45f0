/*
 * Chat screen for one conversation, either one-to-one (C2C) or group. onCreate works out the
 * conversation id and type from Intent extras, with ARouter-injected values taking precedence,
 * then builds a ChatPresenter and wires the input panel and message list back to this activity
 * through the ChatView, SendProfile and NoticeProfile callbacks. The messages list is the shared
 * state behind the adapter: showMessage appends one message at the bottom, and showMessages
 * inserts a batch of older ones at the top. Outgoing text, voice, video, image, file and
 * red-packet messages are built as model objects and handed to the presenter. Images, files, red
 * packets and @-mentions first pass through other activities and come back through
 * onActivityResult. onPause saves the draft and marks the conversation read, and onDestroy stops
 * the presenter.
 */
package com.brivitra.jksh.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivitra.jksh.R;
import com.brivitra.jksh.adapters.ChatAdapter;
import com.brivitra.jksh.model.CustomMessage;
import com.brivitra.jksh.model.FileMessage;
import com.brivitra.jksh.model.FriendProfile;
import com.brivitra.jksh.model.FriendshipInfo;
import com.brivitra.jksh.model.GroupInfo;
import com.brivitra.jksh.model.GroupMemberProfile;
import com.brivitra.jksh.model.ImageMessage;
import com.brivitra.jksh.model.Message;
import com.brivitra.jksh.model.MessageFactory;
import com.brivitra.jksh.model.Packet;
import com.brivitra.jksh.model.TextMessage;
import com.brivitra.jksh.model.VideoMessage;
import com.brivitra.jksh.model.VoiceMessage;
import com.brivitra.jksh.presenter.ChatPresenter;
import com.brivitra.jksh.ui.ChatInput;
import com.brivitra.jksh.ui.TemplateTitle;
import com.brivitra.jksh.ui.VoiceSendingView;
import com.brivitra.jksh.utils.FileUtil;
import com.brivitra.jksh.utils.MediaUtil;
import com.brivitra.jksh.utils.RecorderUtil;
import com.brivitra.jksh.viewfeatures.ChatView;
import com.tencent.TIMConversationType;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMMessageStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面
 */

@Route(path = "/jksh/chat")
public class ChatActivity extends FragmentActivity implements ChatAdapter.SendProfile, ChatInput.NoticeProfile, ChatView {
    private final static String TAG = "ChatActivity";
    /**
     * Request codes for startActivityForResult. onActivityResult dispatches on them and on
     * memberRequestCode (600), so every code must stay distinct.
     */
    private final static int REQUEST_CAPTURE = 100;
    private final static int REQUEST_PICK_IMAGE = 200;
    private final static int REQUEST_PICK_FILE = 300;
    private final static int REQUEST_PREVIEW = 400;
    private final static int REQUEST_RED_PACKET = 500;
    /**
     * Filled by ARouter.inject from the "mIdentify" extra. When it is non-empty it replaces the
     * "identify" extra as the conversation id.
     */
    @Autowired
    String mIdentify;
    /**
     * Filled from the "mType" extra. A value of 1 forces a group conversation; any other value
     * leaves the serialized "type" extra in charge.
     */
    @Autowired
    int mType;
    StringBuilder buffer = new StringBuilder();
    /**
     * Request code for the group-member picker that typing "@" opens. The picked member's name is
     * appended to the input.
     */
    private final int memberRequestCode = 600;
    private ChatPresenter chatPresenter;
    /**
     * Backing list for chatAdapter, ordered oldest first. Context-menu positions index straight
     * into it, so it must stay in step with what the adapter shows.
     */
    private List<Message> messages = new ArrayList<>();
    private String identify;
    private TIMConversationType type;
    private ChatAdapter chatAdapter;
    /**
     * Set only in the C2C branch of onCreate. titleResetTask puts it back after a typing notice.
     */
    private String chatTitleName;
    private ListView messageList;
    private ChatInput chatInput;
    /**
     * 拍照获取的文件uri
     */
    private Uri photoUri;
    private VoiceSendingView voiceSendingView;
    private ClipboardManager clipboardManager;

    // 为false时忽略一次输入回调，不检测@
    private boolean atSkipPending = false;
    /**
     * The same recorder is started in startSendVoice and then stopped and read in endSendVoice.
     */
    private RecorderUtil recorder = new RecorderUtil();
    private Handler handler = new Handler();
    /**
     * Restores the normal title. showMessage reposts this task 3000 ms after each TYPING notice,
     * so the "typing" title reverts 3 s after the last notice.
     */
    private Runnable titleResetTask = new Runnable() {
        @Override
        public void run() {
            ((TemplateTitle) findViewById(R.id.chat_title)).setTitleText(chatTitleName);
        }
    };

    /**
     * Starts the chat with the two extras onCreate reads: "identify" as the peer or group id, and
     * "type" as a serialized TIMConversationType.
     */
    public static void start(Context context, String identify, TIMConversationType type) {
        Intent starter = new Intent(context, ChatActivity.class);
        starter.putExtra("identify", identify);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Must run before the Intent reads below, so that mIdentify and mType are already filled
        // when they are checked.
        ARouter.getInstance().inject(this);


        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        identify = getIntent().getStringExtra("identify");
        type = (TIMConversationType) getIntent().getSerializableExtra("type");

        // For example, a route with mType=1 and mIdentify="g1" opens group "g1" whatever the plain
        // "identify" and "type" extras say.
        if (mType == 1)
            type = TIMConversationType.Group;

        if (!TextUtils.isEmpty(mIdentify))
            identify = mIdentify;

        // Created only after identify and type have their final values, since the presenter is
        // bound to that single conversation.
        chatPresenter = new ChatPresenter(this, identify, type);

        chatInput = findViewById(R.id.input_panel);
        chatInput.setNoticeProfile(this);
        chatInput.setChatView(this);
        // An empty input at start sets atSkipPending to true, so the first text callback is
        // checked for "@". showDraft sets it back to false, so the text it appends is skipped
        // once.
        if (TextUtils.isEmpty(chatInput.getText().toString())) {
            atSkipPending = true;
        }

        // The adapter works on the same messages list, so every change to that list must be
        // followed by notifyDataSetChanged.
        chatAdapter = new ChatAdapter(this, R.layout.item_jksh_message, messages);
        messageList = (ListView) findViewById(R.id.list);
        chatAdapter.setSendProfile(this);
        messageList.setAdapter(chatAdapter);
        registerForContextMenu(messageList);
        // NORMAL transcript mode scrolls to newly added rows only when the list is already showing
        // its bottom.
        messageList.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        messageList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the list collapses the input panel. Returning false lets the list
                // still handle scrolling and clicks.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    chatInput.setInputMode(ChatInput.InputMode.NONE);
                }
                return false;
            }
        });
        // Loads older history when the list comes to rest at the top. onScroll remembers the first
        // visible position; on SCROLL_STATE_IDLE with position 0, the presenter is asked for
        // messages before the oldest loaded one, or with null when nothing is loaded yet.
        messageList.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int firstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && firstVisibleItem == 0) {
                    chatPresenter.getMessage(messages.size() > 0 ? messages.get(0).getMessage() : null);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                this.firstVisibleItem = firstVisibleItem;
            }
        });

        TemplateTitle title = findViewById(R.id.chat_title);
        switch (type) {
            case C2C:
                title.setMoreImg(R.drawable.icon_dian);
                // A friend gets a button to their profile, and their profile name as the title (or
                // the raw id when there is no profile). A non-friend gets an add-friend button,
                // and the id is used as both id and name.
                if (FriendshipInfo.getInstance().isFriend(identify)) {
                    title.setMoreImgAction(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ChatActivity.this, ProfileActivity.class);
                            intent.putExtra("identify", identify);
                            startActivity(intent);
                        }
                    });
                    FriendProfile profile = FriendshipInfo.getInstance().getProfile(identify);
                    chatTitleName = profile == null ? identify : profile.getName();
                    title.setTitleText(chatTitleName);
                } else {
                    title.setMoreImgAction(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ChatActivity.this, AddFriendActivity.class);
                            intent.putExtra("id", identify);
                            intent.putExtra("name", identify);
                            startActivity(intent);
                        }
                    });
                    chatTitleName = identify;
                    title.setTitleText(identify);
                }

                break;
            case Group:
                title.setMoreImg(R.drawable.icon_dian);
                title.setMoreImgAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ChatActivity.this, GroupProfileActivity.class);
                        intent.putExtra("identify", identify);
                        startActivity(intent);
                    }
                });
                // The group title comes from GroupInfo; chatTitleName is not set in this branch.
                title.setTitleText(GroupInfo.getInstance().getGroupName(identify));
                break;
        }

        voiceSendingView = (VoiceSendingView) findViewById(R.id.voice_sending);
        // Started last, once the list, adapter, input panel and voice view exist, because the
        // ChatView callbacks below use them.
        chatPresenter.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unsent input is saved as a draft; an empty input saves null instead. After that, the
        // conversation is marked read and any playing media is stopped.
        if (chatInput.getText().length() > 0) {
            TextMessage message = new TextMessage(chatInput.getText());
            chatPresenter.saveDraft(message.getMessage());
        } else {
            chatPresenter.saveDraft(null);
        }
        chatPresenter.readMessages();
        MediaUtil.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        chatPresenter.stop();
    }

    /**
     * 发送消息成功/收到消息
     *
     * @param msg
     */
    @Override
    public void showMessage(TIMMessage msg) {
        // A null message only redraws the list and adds nothing.
        if (msg == null) {
            chatAdapter.notifyDataSetChanged();
        } else {
            Message message = MessageFactory.getMessage(msg);
            // The factory returns null for messages it cannot turn into a model, and those are
            // dropped.
            if (message == null) {
                return;
            }
            // Of the custom messages, TYPING only changes the title, and REDP is listed like a
            // normal message; every other custom type is ignored.
            if (message instanceof CustomMessage) {
                CustomMessage.Type type = ((CustomMessage) message).getType();
                Log.i("lansaza", "CustomMessage" + type.name());
                switch (type) {
                    case TYPING:
                        ((TemplateTitle) findViewById(R.id.chat_title)).setTitleText(getString(R.string.chat_typing));
                        // Removing the pending reset before reposting it makes repeated notices
                        // extend the 3 s timer instead of queuing several resets.
                        handler.removeCallbacks(titleResetTask);
                        handler.postDelayed(titleResetTask, 3000);
                        break;
                    case REDP:
                        // The current last message is the reference passed to setHasTime, so this
                        // has to happen before the add.
                        if (messages.size() == 0) {
                            message.setHasTime(null);
                        } else
                            message.setHasTime(messages.get(messages.size() - 1).getMessage());
                        messages.add(message);
                        chatAdapter.notifyDataSetChanged();
                        // Scrolls to the row that was just appended.
                        messageList.setSelection(chatAdapter.getCount() - 1);
                        break;
                    default:
                        break;
                }
            } else {
                if (messages.size() == 0) {
                    message.setHasTime(null);
                } else
                    message.setHasTime(messages.get(messages.size() - 1).getMessage());
                messages.add(message);
                chatAdapter.notifyDataSetChanged();
                messageList.setSelection(chatAdapter.getCount() - 1);
            }
        }
    }

    /**
     * 根据下来的消息初始化用于显示的消息列表
     *
     * @param list 增量的消息列表
     */
    @Override
    public void showMessages(List<TIMMessage> list) {
        // Entries are inserted at index 0 in the order given, so the last entry of list ends up at
        // the top. Each entry's setHasTime reference is list.get(i + 1), or null for the final
        // entry. begin counts the rows actually added, so setSelection(begin) keeps the row that
        // was previously on top in view; for example, 20 added rows select index 20.
        int begin = 0;
        for (int i = 0; i < list.size(); i++) {
            Message message = MessageFactory.getMessage(list.get(i));
            // Messages the factory can't convert, and messages marked HasDeleted, are skipped and
            // not counted in begin.
            if (message == null || list.get(i).status() == TIMMessageStatus.HasDeleted) {
                continue;
            }
            if (message instanceof CustomMessage) {
                CustomMessage customMessage = (CustomMessage) message;
                // Typing notices and invalid custom messages are never shown in history.
                if (customMessage.getType() == CustomMessage.Type.TYPING || customMessage.getType() == CustomMessage.Type.INVALID) {
                    continue;
                }
            }

            begin++;
            if (i != list.size() - 1)
                message.setHasTime(list.get(i + 1));
            else
                message.setHasTime(null);
            messages.add(0, message);
        }
        chatAdapter.notifyDataSetChanged();
        messageList.setSelection(begin);
    }

    @Override
    public void clearAllMessage() {
        messages.clear();
    }

    @Override
    public void onSendMessageSuccess(TIMMessage msg) {
        showMessage(msg);
    }

    @Override
    public void onSendMessageFail(int code, String desc, TIMMessage msg) {
        // The failed message is found by its unique id. Only code 80001 changes anything here: it
        // replaces that row's description with a content warning.
        long id = msg.getMsgUniqueId();
        for (Message message : messages) {
            if (message.getMessage().getMsgUniqueId() == id) {
                if (code == 80001) {
                    //被云通信后台识别为脏话的消息
                    message.setDesc(getString(R.string.chat_content_bad));
                    chatAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void sendImage() {
        //激活系统图库，选择一张图片
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The picked image is not sent directly. onActivityResult resolves its path and opens the
        // preview, and only the preview result sends it.
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void sendPhoto() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            //启动相机程序
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(getPackageManager()) != null) {
                File file = FileUtil.getTempFile(FileUtil.FileType.IMG);
                if (file != null) {
                    photoUri = Uri.fromFile(file);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, REQUEST_CAPTURE);
            }
        } else {
            captureWithFileProvider();
        }
    }

    /**
     * 支持Android 7.0使用FileProvider拍照
     */
    private void captureWithFileProvider(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            File file = FileUtil.getTempFile(FileUtil.FileType.IMG);
            if (file != null) {
                // photoUri keeps the plain file uri so that onActivityResult can read its path.
                // The camera gets the content uri, together with permission to read it.
                photoUri = Uri.fromFile(file);
                Uri uriForFile = FileProvider.getUriForFile(this, "com.peltalin.app.fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                startActivityForResult(intent, REQUEST_CAPTURE);
            }
        }
    }

    @Override
    public void sendText() {
        // Sends whatever is currently in the input, then clears it.
        TextMessage message = new TextMessage(chatInput.getText());
        chatPresenter.sendMessage(message.getMessage());
        chatInput.setText("");
    }

    @Override
    public void sendRedPacket() {
        Intent intent = new Intent(this, SendRedPActivity.class);
        // For a group, the numeric group id parsed from identify is passed, so a group id must be
        // a valid long or parseLong throws; a C2C chat passes 1.
        if (type == TIMConversationType.Group)
            intent.putExtra("id", Long.parseLong(identify));
        else
            intent.putExtra("id", 1);
        startActivityForResult(intent, REQUEST_RED_PACKET);
    }

    @Override
    public void sendFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
        startActivityForResult(intent, REQUEST_PICK_FILE);
    }

    @Override
    public void startSendVoice() {
        voiceSendingView.setVisibility(View.VISIBLE);
        voiceSendingView.showRecording();
        recorder.startRecording();
    }

    @Override
    public void endSendVoice() {
        voiceSendingView.release();
        voiceSendingView.setVisibility(View.GONE);
        recorder.stopRecording();
        // A duration below 1 only shows a "too short" toast and sends nothing.
        if (recorder.getDuration() < 1) {
            Toast.makeText(this, getResources().getString(R.string.chat_audio_too_short), Toast.LENGTH_SHORT).show();
        } else {
            VoiceMessage message = new VoiceMessage(recorder.getDuration(), recorder.getFilePath());
            chatPresenter.sendMessage(message.getMessage());
        }

    }

    @Override
    public void sendVideo(String snapshot) {
        VideoMessage message = new VideoMessage(snapshot);
        chatPresenter.sendMessage(message.getMessage());
    }

    @Override
    public void cancelSendVoice() {

    }

    @Override
    public void sendTyping() {
        // Typing notices go only to C2C peers, and they are sent through sendOnlineMessage rather
        // than sendMessage.
        if (type == TIMConversationType.C2C) {
            CustomMessage message = new CustomMessage(CustomMessage.Type.TYPING);
            chatPresenter.sendOnlineMessage(message.getMessage());
        }
    }

    @Override
    public void showDraft(TIMMessageDraft draft) {
        // Setting atSkipPending to false makes onTextInput skip the callback caused by the draft
        // text appended next, so a restored "@" does not open the member picker.
        atSkipPending = false;
        chatInput.getText().append(TextMessage.getString(draft.getElems(), this));
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The item ids 1–4 must match the cases in onContextItemSelected. Resend is offered only
        // for failed messages, and save only for image and file messages.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        Message message = messages.get(info.position);
        //添加长按文本消息操作
        menu.add(Menu.NONE, 1, Menu.NONE, getString(R.string.chat_del));
        menu.add(Menu.NONE, 2, Menu.NONE, getString(R.string.chat_copy));
        if (message.isSendFail()) {
            menu.add(Menu.NONE, 3, Menu.NONE, getString(R.string.chat_resend));
        }
        if (message instanceof ImageMessage || message instanceof FileMessage) {
            menu.add(Menu.NONE, 4, Menu.NONE, getString(R.string.chat_save));
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        Message message = messages.get(info.position);
        switch (item.getItemId()) {
            // Deletes the stored message first, then removes the row at the same position from the
            // shared list.
            case 1:
                //删除消息
                message.remove();
                messages.remove(info.position);
                chatAdapter.notifyDataSetChanged();
                break;
            case 2:
                //复制消息
                ClipData data = ClipData.newPlainText("text", message.getSummary());
                clipboardManager.setPrimaryClip(data);
                break;
            case 3:
                //重发消息
                messages.remove(message);
                chatPresenter.sendMessage(message.getMessage());
                break;
            case 4:
                message.save();
                break;
            default:
                break;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results both go to the preview. The preview result sends the image,
        // while files, red packets and member picks are acted on directly.
        if (requestCode == REQUEST_CAPTURE) {
            if (resultCode == RESULT_OK) {
                if (photoUri != null) {
                    openImagePreview(photoUri.getPath());
                }
            }
        } else if (requestCode == REQUEST_PICK_IMAGE) {
            if (resultCode == RESULT_OK && data != null) {
                String filePath = FileUtil.getFilePath(this, data.getData());
                openImagePreview(filePath);
            }
        } else if (requestCode == REQUEST_PICK_FILE) {
            if (resultCode == RESULT_OK) {
                String path = FileUtil.getFilePath(this,data.getData());
                sendFileMessage(path);
            }
        } else if (requestCode == REQUEST_PREVIEW) {
            if (resultCode == RESULT_OK) {
                // The preview returns the path to send and the isOri flag, and both are passed
                // into the ImageMessage.
                boolean isOri = data.getBooleanExtra("isOri", false);
                String path = data.getStringExtra("path");
                File file = new File(path);
                // The preview path rejects missing or empty files; sendFileMessage checks only
                // that the file exists.
                if (!file.exists() || file.length() <= 0) {
                    Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                    return;
                }
                // 20 * 1024 * 1024 is 20,971,520 bytes. A file of exactly that size passes, and
                // one byte more is rejected.
                if (file.length() > 20 * 1024 * 1024) {
                    Toast.makeText(this, getString(R.string.chat_file_too_large), Toast.LENGTH_SHORT).show();
                    return;
                }
                ImageMessage message = new ImageMessage(path, isOri);
                chatPresenter.sendMessage(message.getMessage());
            }
        } else if (requestCode == REQUEST_RED_PACKET) {
            if (resultCode == RESULT_OK) {
                Packet.DataBean packet = (Packet.DataBean) data.getSerializableExtra("packet");
                // The packet data from the red-packet screen is wrapped in a REDP custom message,
                // which showMessage lists like any other message.
                CustomMessage message = new CustomMessage(CustomMessage.Type.REDP, packet);
                chatPresenter.sendMessage(message.getMessage());
            }
        } else if (requestCode == memberRequestCode) {
            if (resultCode == RESULT_OK) {
                GroupMemberProfile profile = (GroupMemberProfile) data.getSerializableExtra("data");
                // The picked member's name plus a space is appended after the "@" the user typed.
                chatInput.getText().append(profile.getName() + " ");
            }
        }
    }

    private void openImagePreview(String path) {
        // A path that could not be resolved opens no preview.
        if (path == null)
            return;
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        intent.putExtra("path", path);
        startActivityForResult(intent, REQUEST_PREVIEW);
    }

    private void sendFileMessage(String path){
        if (path == null)
            return;
        File file = new File(path);
        if (!file.exists()){
            Toast.makeText(this,getString(R.string.chat_file_not_exist),Toast.LENGTH_SHORT).show();
            return;
        }
        // Uses the same 20 MB limit as images from the preview.
        if (file.length()>20*1024*1024){
            Toast.makeText(this,getString(R.string.chat_file_too_large),Toast.LENGTH_SHORT).show();
            return;
        }
        FileMessage fileMessage = new FileMessage(path);
        chatPresenter.sendMessage(fileMessage.getMessage());
    }

    @Override
    public void onAvatarLongClick(Message message) {
        // Only group chats support @-mentions. A sender with an empty nickname adds nothing to the
        // input.
        if (type != TIMConversationType.Group) {
            return;
        }
        if (!TextUtils.isEmpty(message.getMessage().getSenderProfile().getNickName())) {
            chatInput.getText().append("@" + message.getMessage().getSenderProfile().getNickName() + " ");
        }
    }

    private void notifyIndex(int index) {

    }

    @Override
    public void onMessageLongClick(int i) {
        notifyIndex(i);
    }

    @Override
    public void onTextInput(String text) {
        // Nothing happens in C2C chats. While atSkipPending is false, a single callback is
        // swallowed and the flag is set back to true.
        if (type != TIMConversationType.Group) {
            return;
        }
        if (!atSkipPending) {
            atSkipPending = true;
            return;
        }
        // Only text equal to exactly "@" opens the member picker for this group. The chosen member
        // comes back under memberRequestCode.
        if (text.equals("@")) {
            Intent intent = new Intent(this, GroupMemberActivity.class);
            intent.putExtra("id", identify);
            intent.putExtra("type", "notice");
            startActivityForResult(intent, memberRequestCode);
        }
    }
}
