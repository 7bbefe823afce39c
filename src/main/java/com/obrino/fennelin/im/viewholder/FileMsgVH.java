/*
 * Renders a custom file message as a row with the file name, a size label and an icon chosen from
 * the extension, and opens FilePreviewActivity with the attachment when tapped. inflateContentView
 * fixes widths and margins once. bindContentView first settles a stale sending status and then
 * fills the views. For unknown extensions it falls back to an icon from getIcon plus the
 * uppercased first character of the name, and sizeConver turns the size into a KB or M label using
 * steps of 1000.
 */
package com.obrino.fennelin.im.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.netease.nim.uikit.business.session.attachment.CustomFileAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.customize.manager.MsgSendManger;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.obrino.fennelin.R;
import com.obrino.fennelin.ui.activity.FilePreviewActivity;

import java.util.Map;

public class FileMsgVH extends MsgViewHolderBase {
    private ImageView tvFileIcon;
    private TextView tvFileName;
    private TextView tvFileSize;
    private TextView tvFileTxt; // 无文件类型图片时，只显示文件类型字符串

    public FileMsgVH(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        tvFileIcon = findViewById(R.id.iv_file_type);
        tvFileName = findViewById(R.id.tv_file_name);
        tvFileSize = findViewById(com.luck.picture.lib.R.id.tv_file_size);
        tvFileTxt = findViewById(R.id.tv_file_text);

        // The row is widened to 70% of the screen and the comment container is pulled up 21 dp,
        // the same layout changes the business card holder makes.
        View rootView = findViewById(R.id.linearLayout);
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.70f);
        rootView.setLayoutParams(params);

        LinearLayout.LayoutParams commentLayoutParams = (LinearLayout.LayoutParams) commentContainer.getLayoutParams();
        commentLayoutParams.topMargin = -SizeUtils.dp2px(21);
        commentContainer.setLayoutParams(commentLayoutParams);
    }

    @Override
    protected void bindContentView() {
        // Same stale-send check as the business card: unless the uuid is still queued in
        // MsgSendManger or the local extension sets attach to "1", a sending message is set to
        // fail and persisted through MsgService.
        if (message.getStatus() == MsgStatusEnum.sending) {
            if (MsgSendManger.checkMsgInQueue(message.getUuid())) {

            } else {
                Map<String, Object> localExtension = message.getLocalExtension();
                if (localExtension != null && "1".equals(localExtension.get("attach"))) {

                } else {
                    message.setStatus(MsgStatusEnum.fail);
                    NIMClient.getService(MsgService.class).updateIMMessage(message);
                }

            }
        }

        CustomFileAttachment attachment = (CustomFileAttachment) message.getAttachment();

        String fileName = attachment.getFileName();
        // TextUtils.isEmpty also covers a null name, so both null and empty show "Unknown file"; a
        // null is then turned into "" before the extension checks.
        if (TextUtils.isEmpty(fileName)) {
            tvFileName.setText("Unknown file");
        } else {
            tvFileName.setText(fileName);
        }
        tvFileSize.setText(sizeConver(attachment.getFileSize()));
        // Trimming and lowercasing make the suffix match ignore case and spaces; for example, "
        // Report.PDF " becomes "report.pdf" and gets the pdf icon.
        fileName = fileName == null ? "" : fileName.trim().toLowerCase();

        // Hidden first because holders are reused; only the fallback branch makes this text
        // visible again.
        tvFileTxt.setVisibility(View.GONE);
        if (fileName.endsWith(".zip")) {
            tvFileIcon.setImageResource(R.drawable.icon_chat_file_zip);
        } else if (fileName.endsWith(".pdf")) {
            tvFileIcon.setImageResource(R.drawable.icon_chat_file_pdf);
        } else if (fileName.endsWith(".doc")) {
            tvFileIcon.setImageResource(R.drawable.icon_chat_file_word);
        } else if (fileName.endsWith(".docx")) {
            tvFileIcon.setImageResource(R.drawable.icon_chat_file_word);
        } else if (fileName.endsWith(".xls")) {
            tvFileIcon.setImageResource(R.drawable.icon_chat_file_xls);
        } else if (fileName.endsWith(".xlsx")) {
            tvFileIcon.setImageResource(R.drawable.icon_chat_file_xls);
        } else if (fileName.endsWith(".ppt")) {
            tvFileIcon.setImageResource(R.drawable.icon_chat_file_ppt);
        } else if (fileName.endsWith(".pptx")) {
            tvFileIcon.setImageResource(R.drawable.icon_chat_file_ppt);
        } else if (fileName.endsWith(".txt")) {
            tvFileIcon.setImageResource(R.drawable.icon_chat_file_text);
        } else {
            // For example, "notes.key" matches no suffix, so the icon comes from getIcon('n') and
            // the text reads "N"; an empty name uses '?' for both.
            tvFileTxt.setVisibility(View.VISIBLE);
            // 显示文件类型字符串
            if (!TextUtils.isEmpty(fileName)) {
                char firstCharacter = fileName.toCharArray()[0];
                tvFileIcon.setImageResource(getIcon(firstCharacter));
                tvFileTxt.setText(fileName.substring(0, 1).toUpperCase());
            } else {
                tvFileIcon.setImageResource(getIcon('?'));
                tvFileTxt.setText(String.valueOf('?').toUpperCase());
            }
        }

        layoutDirection();
    }

    // picks one of four consecutive letter icons by the character
    private int getIcon(int character) {
        // The result is the base value plus the character code modulo 4, so only four values can
        // come out. For example, 'n' (110) gives base + 2 and '?' (63) gives base + 3.
        int unknownIcon = 2131231669;
        int offset = character % 4;
        return unknownIcon + offset;
    }

    /**
     * The value is divided by 1000 and kept as KB up to 500, and above that divided again for M;
     * both use two decimals in the default locale. For example, 1,234,567 becomes 1234.567, which
     * is over 500, so it shows "1.23M". 300,000 shows "300.00KB", and exactly 500,000 stays
     * "500.00KB".
     */
    @Override
    public String sizeConver(Double a1) {
        Double k = 1000d;
        Double fileSize = a1 / k;
        // kb
        if (fileSize > 500) {
            fileSize = fileSize / k;
            // M
            return String.format("%.2f", fileSize) + "M";
        }
        return String.format("%.2f", fileSize) + "KB";
    }

    @Override
    protected void onItemClick() {
        Intent intent = new Intent(context, FilePreviewActivity.class);
        intent.putExtra("msg", message.getAttachment());
        context.startActivity(intent);
    }

    /**
     * Both text colors are reset on every bind, so a reused holder always shows the same name and
     * size colors.
     */
    private void layoutDirection() {
        tvFileName.setTextColor(ContextCompat.getColor(context, R.color.register_black));
        tvFileSize.setTextColor(ContextCompat.getColor(context, R.color.text_666666));
    }

    /**
     * Sets the content container's background to transparent before returning true, so no
     * background color shows behind the file row.
     */
    @Override
    protected boolean forceSetBackground() {
        contentContainer.setBackgroundResource(R.color.transparent);
        return true;
    }


    @Override
    protected int getContentResId() {
        return R.layout.item_chat_file_msg;
    }
}
