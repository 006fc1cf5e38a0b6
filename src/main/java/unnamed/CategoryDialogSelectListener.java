/*
 * Adds nothing to CategoryItemSelectListener; it only forwards the activity and dialog.
 */
package unnamed;

import android.app.Dialog;

import dy.dz.AddRecruitActivityV2;

// 招聘选项对话框选中一项：按类型写入草稿并关闭对话框
public class CategoryDialogSelectListener extends CategoryItemSelectListener {

    public CategoryDialogSelectListener(AddRecruitActivityV2 activity, Dialog dialog) {
        super(activity, dialog);
    }
}
