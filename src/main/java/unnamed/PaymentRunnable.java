/*
 * Runs one of two Payment tasks for an activity, picked by type, as a Runnable.
 */
package unnamed;

import android.app.Activity;

import com.rensanix.android.tv.lvdou.Payment;

public final class PaymentRunnable
        implements
        Runnable {

    /**
     * 0 runs the first task; any other value runs the second.
     */
    public final int type;

    public final Payment payment$;

    public final Activity activity;

    /**
     * Arguments come as payment, activity, then type, the last one named n.
     */
    public PaymentRunnable(
            Payment payment,
            Activity activity,
            int n) {
        this.type = n;
        this.payment$ = payment;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0: {
                Payment.runFirstTask(
                        this.payment$,
                        this.activity);
                return;
            }
        }
        Payment.runSecondTask(
                this.payment$,
                this.activity);
    }
}
