/*
 * Coordinates the chat input bar's views, which are bound through chained calls after
 * with(activity): a text field, the send and add buttons, the emoji and add panels, and the
 * hold-to-talk button. At most one panel is visible at a time. Opening a panel hides the keyboard
 * and the voice button. Tapping the same panel again, or touching the text field, closes the
 * panels and reopens the keyboard. updateSendButton runs again after each change that can affect
 * it, so the send button appears only for non-blank text in text mode.
 */
package com.melrivo.app.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melrivo.app.customview.im.RecordButton;
import com.melrivo.app.customview.im.StateButton;

/**
 * 聊天输入区：在键盘、表情面板、更多面板和按住说话按钮之间切换；有文字时显示发送按钮
 */
public class ChatInputHelper {
    private final Activity activity;
    private final InputMethodManager inputManager;
    /**
     * Each bound view stays null until its bind method runs; isShown and updateSendButton handle
     * that null.
     */
    private StateButton sendButton;
    private EditText editText;
    private LinearLayout emojiLayout;
    private LinearLayout addLayout;
    private ImageView addButton;
    private RecordButton audioButton;

    private ChatInputHelper(Activity activity) {
        this.activity = activity;
        this.inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window shrinks when the keyboard opens, so the chat list can follow it.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public static ChatInputHelper with(Activity activity) {
        return new ChatInputHelper(activity);
    }

    public ChatInputHelper bindContentLayout(LinearLayout contentLayout) {
        return this;
    }

    /**
     * Runs updateSendButton at once, so the initial state matches any text already in a bound
     * field.
     */
    public ChatInputHelper bindttToSendButton(StateButton sendButton) {
        this.sendButton = sendButton;
        updateSendButton();
        return this;
    }

    public ChatInputHelper bindEditText(EditText editText) {
        this.editText = editText;
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on ACTION_UP while a panel is open. Returning false lets the EditText
                // still handle the touch itself and take focus.
                if (event.getAction() == MotionEvent.ACTION_UP && isPanelShown()) {
                    hideBottomLayout(true);
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-evaluates the send button, so typing or clearing text swaps it
                // with the add button.
                updateSendButton();
            }
        });
        updateSendButton();
        return this;
    }

    public ChatInputHelper bindBottomLayout(RelativeLayout bottomLayout) {
        return this;
    }

    public ChatInputHelper bindEmojiLayout(LinearLayout emojiLayout) {
        this.emojiLayout = emojiLayout;
        return this;
    }

    public ChatInputHelper bindAddLayout(LinearLayout addLayout) {
        this.addLayout = addLayout;
        return this;
    }

    public ChatInputHelper bindToAddButton(ImageView addButton) {
        this.addButton = addButton;
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add button opens addLayout and closes emojiLayout; the emoji button below
                // does the reverse.
                togglePanel(addLayout, emojiLayout);
            }
        });
        return this;
    }

    public ChatInputHelper bindToEmojiButton(ImageView emojiButton) {
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel(emojiLayout, addLayout);
            }
        });
        return this;
    }

    public ChatInputHelper bindAudioBtn(RecordButton audioButton) {
        this.audioButton = audioButton;
        return this;
    }

    /**
     * The voice icon swaps the text field for the hold-to-talk button and back.
     */
    public ChatInputHelper bindAudioIv(ImageView audioIv) {
        audioIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In voice mode a tap returns to the text field and opens the keyboard. Otherwise
                // the panels close without reopening the keyboard (false) before switching to
                // voice.
                if (isShown(audioButton)) {
                    audioButton.setVisibility(View.GONE);
                    editText.setVisibility(View.VISIBLE);
                    showSoftInput();
                } else {
                    hideBottomLayout(false);
                    hideSoftInput();
                    editText.setVisibility(View.GONE);
                    audioButton.setVisibility(View.VISIBLE);
                }
                // Switching modes changes whether the text counts, so the send button is
                // refreshed.
                updateSendButton();
            }
        });
        return this;
    }

    /**
     * Shows panel inside the bottom layout (hiding the other one and the keyboard); a second tap
     * on the same panel goes back to the keyboard.
     */
    private void togglePanel(View panel, View other) {
        if (isShown(panel)) {
            // A second tap on the open panel passes true, so the keyboard comes back in its place.
            hideBottomLayout(true);
            return;
        }
        // The keyboard is hidden before the panel shows, so the two do not both fill the bottom
        // area.
        hideSoftInput();
        // Opening a panel from voice mode brings the text field back and refreshes the send
        // button.
        if (isShown(audioButton)) {
            audioButton.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            updateSendButton();
        }
        if (other != null) {
            other.setVisibility(View.GONE);
        }
        if (panel != null) {
            panel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes the emoji and add panels.
     */
    public void hideBottomLayout(boolean showSoftInput) {
        // With no panel open this does nothing, so it never opens the keyboard by itself. Example:
        // touching the text field with no panel open leaves the keyboard to the system.
        if (isPanelShown()) {
            if (emojiLayout != null) {
                emojiLayout.setVisibility(View.GONE);
            }
            if (addLayout != null) {
                addLayout.setVisibility(View.GONE);
            }
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    public void hideSoftInput() {
        // Falls back to the activity's focused view when no text field is bound. Any view's window
        // token identifies the same window.
        View focus = editText != null ? editText : activity.getCurrentFocus();
        if (focus != null) {
            inputManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    private void showSoftInput() {
        if (editText != null) {
            editText.requestFocus();
            inputManager.showSoftInput(editText, 0);
        }
    }

    /**
     * The send button replaces the add button while there is text to send.
     */
    private void updateSendButton() {
        if (sendButton == null || editText == null) {
            return;
        }
        // Whitespace-only text counts as empty, so "  " trims to "" and the add button shows. In
        // voice mode the send button stays hidden even when the field has text.
        boolean hasText = !TextUtils.isEmpty(editText.getText().toString().trim()) && !isShown(audioButton);
        sendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        if (addButton != null) {
            addButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
        }
    }

    private boolean isPanelShown() {
        return isShown(emojiLayout) || isShown(addLayout);
    }

    /**
     * A null view counts as not shown, so unbound panels or buttons never count as open.
     */
    private static boolean isShown(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}
