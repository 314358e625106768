/*
 * Shows the support message thread and sends new messages, as plain text or as a photo with a
 * caption. GetMsg loads the thread and showRV builds the list from it. sendMsg posts txt and uri,
 * and on success AddNewMessage appends the sent message on screen without reloading. A photo
 * picked from the gallery or taken with the camera comes back through onActivityResult and is
 * compressed on a one-thread executor; the listener then opens DialogMessenger with the bitmap.
 * CreateUri uploads realPath and bitmapSend, stores the returned address in uri and only then
 * calls sendMsg, so these shared fields must be set before the upload starts.
 */
package com.allefen.friendship.Other.Messenger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allefen.friendship.Dialog.RelMessageBox;
import com.allefen.friendship.Dialog.SendFile.IChooseFile;
import com.allefen.friendship.Main.Chats.FragChatList;
import com.allefen.friendship.Main.RelHeader;
import com.allefen.friendship.MainActivity;
import com.allefen.friendship.R;
import com.allefen.friendship.Setting.CustomClasses.CustomFragment;
import com.allefen.friendship.Setting.DateShamsi;
import com.allefen.friendship.Setting.ImageCompresor.IImageCompressTaskListener;
import com.allefen.friendship.Setting.ImageCompresor.ImageCompressTask;
import com.allefen.friendship.Setting.ImageFilePath;
import com.allefen.friendship.Setting.Setting;
import com.allefen.friendship.Setting.mLocalData;
import com.allefen.friendship.Setting.mProgress;
import com.allefen.friendship._Core.IView;
import com.allefen.friendship._Core.Presenter;
import com.allefen.friendship._Core.requset.ReqAddMessage;
import com.allefen.friendship._Core.respons.Messanger.AddMessageResult;
import com.allefen.friendship._Core.respons.Messanger.GetMessageResult;
import com.allefen.friendship._Core.respons.Messanger.GetMessage_Item;
import com.allefen.friendship._Core.respons.UploadPicResult;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FragMessenger extends CustomFragment {

    RecyclerView recyclerView;
    LinearLayoutManager lmanager;
    /**
     * Last thread loaded by GetMsg; AddNewMessage appends to its list and the layout-change
     * listener in showRV reads its size.
     */
    GetMessageResult result;
    AdapterMessenger recyclerAdapter;
    mProgress mProgress;
    mProgress mProgressSend;
    RelativeLayout.LayoutParams params1;
    /**
     * txt is the text of the message being sent, uri is the uploaded photo address carried by the
     * next send, and realPath is the file path handed to the upload.
     */
    String txt, uri,realPath;
    EditText messageText;
    /**
     * A single worker thread, so compress tasks run one at a time in the order they are started.
     */
    private ExecutorService mExecutorService = Executors.newFixedThreadPool(1);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets an already queued compression finish but accepts no new tasks once the
        // fragment is gone.
        mExecutorService.shutdown();
    }
    private ImageCompressTask imageCompressTask;
    private final IImageCompressTaskListener iImageCompressTaskListener = new IImageCompressTaskListener() {
        @Override
        public void onComplete(List<File> compressed) {
            MainActivity.getGlobal().hideMainDialogs();
            // Only the first file is used; both branches of onActivityResult start the task with a
            // single path.
            File imgFile = compressed.get(0);
            bitmapSend = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            // Marks that a photo has been picked and decoded.
            isFileChoose = true;
            // The dialog gets the decoded bitmap, the text typed so far and this fragment.
            MainActivity.getGlobal().FinishRelStartRel(new DialogMessenger(getContext(), bitmapSend, messageText.getText().toString(), FragMessenger.this));

        }

        @Override
        public void onError(Throwable error) {
        }
    };


    @Override
    public int layout() {
        return R.layout.frag_messanger;
    }

    @Override
    public void onCreateMyView() {
        // ADJUST_RESIZE shrinks the window when the keyboard opens so the input bar stays above
        // it, and STATE_VISIBLE shows the keyboard when the screen gains focus.
        MainActivity.getGlobal().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mProgress = parent.findViewById(R.id.mProgress);
        // setStyle only looks up views in parent, so it needs the inflated layout and runs before
        // GetMsg fills the list.
        setStyle();
        ImageView btnSend = parent.findViewById(R.id.btnSend);
        mProgressSend = parent.findViewById(R.id.mProgressSend);
        messageText = parent.findViewById(R.id.edtCooment);
        btnSend.setOnClickListener(v -> {
            // Text of three characters or fewer is refused with a message box; for example "hey"
            // (3) is refused and "hello" (5) is sent.
            if (messageText.getText().length() > 3) {
                txt = messageText.getText().toString();
                sendMsg();
                // The button stays unclickable until a sendMsg callback sets it clickable again,
                // so a second tap cannot post the same text while the first request is in flight.
                v.setClickable(false);
                View view = MainActivity.getGlobal().getCurrentFocus();
                InputMethodManager imm = (InputMethodManager) MainActivity.getGlobal().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is closed through the window token of whichever view currently has
                // focus.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } else {
                MainActivity.getGlobal().ShowMessageBox(
                        new RelMessageBox(getContext()).ExitButton(MainActivity.getGlobal().getString(R.string.error3), MainActivity.getGlobal().getString(R.string.short_text2)));
            }
        });
        GetMsg();
        parent.findViewById(R.id.imgAttachFile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Setting().HideKeyBoard();
                MainActivity.getGlobal().DialogSendFile(new IChooseFile() {
                    @Override
                    public void chooseFile() {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        // The picked image returns to onActivityResult under
                        // PICK_IMAGE_REQUEST_CODE.
                        startActivityForResult(intent, PICK_IMAGE_REQUEST_CODE);
                    }

                    @Override
                    public void chooseImageFromCamera() {
                        dispatchTakePictureIntent();

                    }
                });
            }
        });
    }

    String currentPhotoPath;
    /**
     * The two request codes tell onActivityResult whether the result came from the gallery or the
     * camera.
     */
    public static final int PICK_IMAGE_REQUEST_CODE = 1;
    public static final int PICK_IMAGE_FROM_CAMERA = 2;

    Uri photoURI;

    Bitmap bitmapSend;
    public boolean isFileChoose = false;

    /**
     * Replaces the pending photo and text; CreateUri uploads bitmapSend and sendMsg then posts
     * txt.
     */
    public void update(String Txt, Bitmap bitmap) {
        bitmapSend = bitmap;
        txt = Txt;
    }

    /**
     * Fetches the thread with the "support"/"get" action; on error mProgress.onError gets this
     * callback, whose SendRequest reruns GetMsg.
     */
    public void GetMsg() {
        mProgress.sendReq(parent.findViewById(R.id.message_rv));
        Presenter.get_global().GetAction(new IView<GetMessageResult>() {
            @Override
            public void SendRequest() {
                GetMsg();
            }

            @Override
            public void OnSucceed(GetMessageResult result) {
                mProgress.onSucceed();
                FragMessenger.this.result = result;
                if (result != null)
                    showRV(result);
                // The input bar becomes visible only after the first successful load.
                parent.findViewById(R.id.relSendComment).setVisibility(View.VISIBLE);
                // The last support id from the result is saved through mLocalData.SetNewMessage.
                mLocalData.SetNewMessage(getContext(), result.getLastSupportID());
                // When the result says texting is banned, the send icon is dimmed to 0.6 alpha and
                // the box is disabled with a limit hint; otherwise full alpha, the normal hint and
                // an enabled box are restored.
                if (result.isBan_text()) {
                    parent.findViewById(R.id.btnSend).setAlpha(0.6f);
                    ((EditText) parent.findViewById(R.id.edtCooment)).setHint(MainActivity.getGlobal().getString(R.string.limitedSendMessage));
                    ((EditText) parent.findViewById(R.id.edtCooment)).setEnabled(false);
                } else {
                    parent.findViewById(R.id.btnSend).setAlpha(1f);
                    ((EditText) parent.findViewById(R.id.edtCooment)).setHint(MainActivity.getGlobal().getString(R.string.write_message));
                    ((EditText) parent.findViewById(R.id.edtCooment)).setEnabled(true);
                }
            }

            @Override
            public void OnError(String error, int code) {
                mProgress.onError(this);
            }
        }, "support", "get", "", GetMessageResult.class);
    }

    /**
     * A non-empty list hides the empty view and gets a new adapter and layout manager on each
     * call; an empty or null list shows the empty box instead.
     */
    public void showRV(GetMessageResult result) {
        if (result.getList() != null && result.getList().size() > 0) {
            parent.findViewById(R.id.empty_messageBox).setVisibility(View.GONE);
            recyclerView = parent.findViewById(R.id.message_rv);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerAdapter = new AdapterMessenger(result.getList());
            lmanager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(lmanager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(recyclerAdapter);
            recyclerAdapter.notifyDataSetChanged();
            recyclerView.smoothScrollToPosition(result.getList().size());

            // keep the list scrolled to the bottom when the layout changes (e.g. keyboard shown)
            recyclerView.addOnLayoutChangeListener((view, i, i1, i2, i3, i4, i5, i6, i7) -> {
                // Scrolls only when the last item is already visible, so a user reading older
                // messages is not pulled down; with 20 messages, a last visible index of 19
                // scrolls and 15 does not.
                if (lmanager.findLastVisibleItemPosition() == FragMessenger.this.result.getList().size() - 1) {
                    recyclerView.smoothScrollToPosition(result.getList().size());
                }
            });
        } else {
            mProgress.onSucceed();
            parent.findViewById(R.id.empty_messageBox).setVisibility(View.VISIBLE);
        }
    }

    /**
     * On an empty thread there is no adapter yet, so the first message builds the list through
     * showRV.
     */
    public void AddNewMessage(GetMessage_Item newMsg) {
        if (recyclerAdapter == null) {
            // On an empty thread the list has size 0; adding first makes it size 1, so showRV
            // takes its list branch and builds the adapter.
            result.getList().add(newMsg);
            showRV(result);
            return;
        }
        recyclerAdapter.OnAddItem(newMsg, recyclerView);
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Posts ReqAddMessage(txt, uri) with the "support"/"add" action; uri carries the photo address
     * when CreateUri has just set it.
     */
    public void sendMsg() {


        mProgressSend.sendReq(parent.findViewById(R.id.btnSend));
        Presenter.get_global().PostAction(new IView<AddMessageResult>() {
            @Override
            public void OnSucceed(AddMessageResult result) {
                mProgressSend.onSucceed();
                Date currentTime = Calendar.getInstance().getTime();
                DateShamsi dateShamsi = new DateShamsi(currentTime);
                // Builds a "year/month/date hour:minute" stamp from the Shamsi date and device
                // time, with the space RelMessengerItem splits on; hours and minutes are not
                // zero-padded, so seven past nine becomes "9:7".
                String dateTime = dateShamsi.year + "/" + dateShamsi.month + "/" + dateShamsi.date + " " + currentTime.getHours() + ":" + currentTime.getMinutes();
                AddNewMessage(new GetMessage_Item(txt, dateTime, uri));


                // uri is cleared so a later text-only send does not carry this photo again.
                uri = "";
                // The box is cleared only when its text is what was sent, not for a photo's caption.
                if (messageText.getText().toString().equals(txt))
                    messageText.setText("");
                // Restores the button disabled by the click handler.
                parent.findViewById(R.id.btnSend).setClickable(true);
                // Closes the open dialog, such as the photo dialog after a photo send.
                MainActivity.getGlobal().HideMyRelDialog();
            }

            @Override
            public void OnError(String error, int code) {
                // Only the button is restored, so the typed text stays in the box for another try.
                parent.findViewById(R.id.btnSend).setClickable(true);
            }

            @Override
            public void SendRequest() {
            }
        }, "support", "add", "", new ReqAddMessage(txt, uri), AddMessageResult.class);
    }

    @Override
    public void mBackPressed() {
        super.mBackPressed();
        // Back replaces this screen with the chat list.
        MainActivity.getGlobal().FinishFragStartFrag(new FragChatList());
    }

    public void setStyle() {
        // The list gets 10sdp side margins and the header is added into relHeaderSupport.
        params1 = (RelativeLayout.LayoutParams) parent.findViewById(R.id.message_rv).getLayoutParams();
        params1.setMargins((int) MainActivity.getGlobal().getResources().getDimension(R.dimen._10sdp), 0, (int) MainActivity.getGlobal().getResources().getDimension(R.dimen._10sdp), 0);
        parent.findViewById(R.id.message_rv).setLayoutParams(params1);
        MainActivity.getGlobal().setHeaderAndFooter(false, "", false);
        RelHeader head = new RelHeader(getContext(), true).setInfo(MainActivity.getGlobal().getResources().getString(R.string.RelationshipWithLiomBanoo), "");
        head.ClickOnBack(FragMessenger.this, null);
        ((RelativeLayout) parent.findViewById(R.id.relHeaderSupport)).addView(head);
        // Both icons come out white in dark mode and pink otherwise; the second line negates the
        // test and swaps the colors, which gives the same result.
        new Setting().changeSvgColor(getContext(), (ImageView) parent.findViewById(R.id.btnSend), Setting.isDark() ? R.color.colorWhite : R.color.pink);
        new Setting().changeSvgColor(getContext(), (ImageView) parent.findViewById(R.id.imgAttachFile), !Setting.isDark() ? R.color.pink : R.color.colorWhite);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PICK_IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // realPath is resolved from the picked content Uri here, because CreateUri later
            // uploads that path.
            realPath = ImageFilePath.getPath(MainActivity.getGlobal(),data.getData());
            Uri selectedImageUri = data.getData();
            String selectedImagePath = null;
            // Reads the file path from the DATA column; try-with-resources closes the cursor on
            // every path out of the block.
            try (Cursor cursor = MediaStore.Images.Media.query(requireActivity().getContentResolver(), selectedImageUri, new String[]{MediaStore.Images.ImageColumns.DATA})) {
                if (cursor != null) {
                    // Compression, and so the dialog, starts only if the query returned a row. On
                    // any exception the pick is dropped and the user is told.
                    if (cursor.moveToFirst()) {
                        int idx = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                        selectedImagePath = cursor.getString(idx);
                        imageCompressTask = new ImageCompressTask(getContext(), selectedImagePath, iImageCompressTaskListener);
                        mExecutorService.execute(imageCompressTask);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                MainActivity.getGlobal().showSnackBar("reject", MainActivity.getGlobal().getString(R.string.error4), 1500);
            }
        } else if (requestCode == PICK_IMAGE_FROM_CAMERA && resultCode == Activity.RESULT_OK) {
            // The camera wrote the photo to currentPhotoPath, set by createImageFile before
            // launch, so the result intent is not read here.
            final File file = new File(currentPhotoPath);
            realPath = ImageFilePath.getPath(MainActivity.getGlobal(),Uri.fromFile(file));
            imageCompressTask = new ImageCompressTask(getContext(), currentPhotoPath, iImageCompressTaskListener);
            mExecutorService.execute(imageCompressTask);
        }
    }

    /**
     * Uploads realPath and bitmapSend; on success the returned address goes into uri before
     * sendMsg posts it, on error a message box appears and nothing is sent, and SendRequest
     * retries the upload.
     */
    public void CreateUri() {
        Presenter.get_global().PostFileAction(new IView<UploadPicResult>() {
            @Override
            public void SendRequest() {
                CreateUri();
            }

            @Override
            public void OnSucceed(UploadPicResult result) {
                uri = result.getResult();
                sendMsg();
            }

            @Override
            public void OnError(String error, int code) {
                MainActivity.getGlobal().ShowMessageBox(
                        new RelMessageBox(getContext()).ExitButton("error", MainActivity.getGlobal().getString(R.string.error2)));

            }

        }, "upload", "", realPath, bitmapSend, UploadPicResult.class);

    }

    Setting setting = new Setting();

    private File createImageFile() throws IOException {
        // The timestamp uses the default locale and passes through PersianToEnglish before it
        // becomes part of the name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        // The app-specific external pictures folder.
        File storageDir = MainActivity.getGlobal().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds random characters between prefix and suffix, so two photos in the
        // same second still get distinct files.
        File image = File.createTempFile("JPEG_" + setting.PersianToEnglish(timeStamp) + "_", ".jpg", storageDir);

        // Kept in a field so onActivityResult can find the photo once the camera returns.
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera is launched only when some activity can handle ACTION_IMAGE_CAPTURE.
        if (takePictureIntent.resolveActivity(parent.getContext().getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {

            }
            // If the file could not be created the camera is not started.
            if (photoFile != null) {
                // The FileProvider content Uri lets the camera app write the full photo into
                // photoFile through EXTRA_OUTPUT.
                photoURI = FileProvider.getUriForFile(getContext(),
                        "com.allefen.friendship.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                startActivityForResult(takePictureIntent, PICK_IMAGE_FROM_CAMERA);
            }
        }
    }
}
