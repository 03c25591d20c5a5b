/*
 * Binds the real-name screen's nine view fields by id with ButterKnife. It routes clicks on the
 * submit button and the three picture slots to the activity's single onClick, which tells them
 * apart by view id. Each clickable view is also kept in its own field so unbind can remove its
 * listener; the other views are only assigned. DebouncingOnClickListener wraps each handler, so a
 * rapid second tap is dropped. unbind clears every field and listener once and then the base
 * binding; a second call throws.
 */
package com.bravonor.esim.ui.biz.realname;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravonor.esim.R;
import com.bravonor.esim.base.BaseActivity_ViewBinding;

public class RealNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RealNameActivity target;

  private View view2131296605;

  private View view2131296504;

  private View view2131296508;

  private View view2131296506;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can call its onClick.
   */
  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.submitText = Utils.findRequiredViewAsType(source, R.id.submit_text, "field 'submitText'", TextView.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the listener.
    // The message names both, so a missing id reports what needed it.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onClick'");
    target.mSubmitBtn = Utils.castView(view, R.id.submit_btn, "field 'mSubmitBtn'", Button.class);
    // Kept so unbind can detach this listener later.
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each picture slot follows the same pattern as the submit button.
    view = Utils.findRequiredView(source, R.id.pic_front, "field 'picFront' and method 'onClick'");
    target.picFront = Utils.castView(view, R.id.pic_front, "field 'picFront'", ImageView.class);
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_reverse, "field 'picReverse' and method 'onClick'");
    target.picReverse = Utils.castView(view, R.id.pic_reverse, "field 'picReverse'", ImageView.class);
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_hand, "field 'picHand' and method 'onClick'");
    target.picHand = Utils.castView(view, R.id.pic_hand, "field 'picHand'", ImageView.class);
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The blur overlays have no click handler, so they are only looked up and cast.
    target.picFrontBlur = Utils.findRequiredViewAsType(source, R.id.pic_front_blur, "field 'picFrontBlur'", ImageView.class);
    target.picReverseBlur = Utils.findRequiredViewAsType(source, R.id.pic_reverse_blur, "field 'picReverseBlur'", ImageView.class);
    target.picHandBlur = Utils.findRequiredViewAsType(source, R.id.pic_hand_blur, "field 'picHandBlur'", ImageView.class);
  }

  @Override
  public void unbind() {
    RealNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitText = null;
    target.mSubmitBtn = null;
    target.toolbar = null;
    target.picFront = null;
    target.picReverse = null;
    target.picHand = null;
    target.picFrontBlur = null;
    target.picReverseBlur = null;
    target.picHandBlur = null;

    // Listeners are removed before the stored views are dropped, so those views no longer
    // reference the activity.
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;

    // Base bindings are cleared last, after this class's fields and listeners.
    super.unbind();
  }
}
