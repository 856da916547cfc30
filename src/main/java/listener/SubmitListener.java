package listener;

import com.calnotec.loupan.hn.personal.bean.AuthTimeBean;

/**
 * Told the chosen authorisation period and expected price when a step is submitted.
 */
public interface SubmitListener {
    void onSubmit(AuthTimeBean authTime, double price);
}
