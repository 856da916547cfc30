package listener;

import com.calnotec.loupan.hn.personal.bean.IntermediaryInfo;

/**
 * Told which agent was chosen.
 */
public interface SelectListener {
    void onSelect(IntermediaryInfo info);
}
