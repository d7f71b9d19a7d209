package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.fragment.VodFragment;

/**
 * One click listener for ten fragment handlers; kind 0 to 8 map one to one, anything larger goes
 * to the tenth.
 */
public final class VodFragmentClickListener implements View.OnClickListener {
    public final VodFragment fragment;
    public final int kind;

    public VodFragmentClickListener(VodFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                VodFragment.onFirstClick(this.fragment, v);
                break;
            case 1:
                VodFragment.onSecondClick(this.fragment, v);
                break;
            case 2:
                VodFragment.onThirdClick(this.fragment, v);
                break;
            case 3:
                VodFragment.onFourthClick(this.fragment, v);
                break;
            case 4:
                VodFragment.onFifthClick(this.fragment, v);
                break;
            case 5:
                VodFragment.onSixthClick(this.fragment, v);
                break;
            case 6:
                VodFragment.onSeventhClick(this.fragment, v);
                break;
            case 7:
                VodFragment.onEighthClick(this.fragment, v);
                break;
            case 8:
                VodFragment.onNinthClick(this.fragment, v);
                break;
            // Kinds 9 and above, and any negative value, all end up here.
            default:
                VodFragment.onTenthClick(this.fragment, v);
                break;
        }
    }
}
