/*
 * Shows a header row's signed amount and its type, and turns an arrow to reflect expansion.
 * setExpanded snaps the arrow to 0 or 180 degrees without animating. onExpansionToggled plays a
 * 200 ms rotation that ends at 0 degrees.
 */
package fight.fan.com.fanfight.transaction;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.transaction.model.TransectionDetailsHeader;

public class TransectionTittleViewHolder extends ParentViewHolder {

    /**
     * Arrow angles in degrees: 0 is the resting pose and 180 is the flipped pose.
     */
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 180f;

    /**
     * This is ImageView object for arrow expand and shrink.
     */
    @NonNull
    private ImageView mArrowExpandImageView;

    /**
     * This textview for parent data
     */
    private TextView tvAmount, tvType;

    public TransectionTittleViewHolder(@NonNull View itemView) {
        super(itemView);

        mArrowExpandImageView = itemView.findViewById(R.id.arrow_expand_imageview);
        tvAmount = itemView.findViewById(R.id.amount);
        tvType = itemView.findViewById(R.id.transection_type);
    }

    /**
     * "-50" is shown as "₹ -50" in red and "50" as "₹ +50" in green. Any minus anywhere in the
     * string picks the red branch.
     */
    public void bind(@NonNull TransectionDetailsHeader parent, int _pos, Context context) {
        // negative amounts in red, others in green with a plus sign
         if(parent.getAmount().contains("-")){
             tvAmount.setTextColor(Color.parseColor("#BF0D0D"));
            tvAmount.setText("₹ " + parent.getAmount());
         }
         else{
             tvAmount.setTextColor(Color.parseColor("#3aa829"));
            tvAmount.setText("₹ +" + parent.getAmount());
         }

        tvType.setText(parent.getType());

    }

    @SuppressLint("NewApi")
    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
        // View.setRotation needs API level 11 (HONEYCOMB), so older devices keep the arrow
        // unrotated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (expanded) {
                mArrowExpandImageView.setRotation(ROTATED_POSITION);
            } else {
                mArrowExpandImageView.setRotation(INITIAL_POSITION);
            }
        }
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            RotateAnimation rotateAnimation;
            if (expanded) {
                // When expanded is true the sweep runs from 180 to 0 degrees; otherwise it runs
                // from -180 to 0, so the two cases turn in opposite directions. Both pivot on the
                // arrow's centre (0.5, 0.5).
                rotateAnimation = new RotateAnimation(ROTATED_POSITION,
                        INITIAL_POSITION,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            } else {
                rotateAnimation = new RotateAnimation(-1 * ROTATED_POSITION,
                        INITIAL_POSITION,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            }

            // The animation lasts 200 ms, and setFillAfter keeps its final frame after it ends
            // instead of snapping back.
            rotateAnimation.setDuration(200);
            rotateAnimation.setFillAfter(true);
            mArrowExpandImageView.startAnimation(rotateAnimation);
        }
    }
}
