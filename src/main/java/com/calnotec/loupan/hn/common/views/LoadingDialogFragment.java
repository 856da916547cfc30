package com.calnotec.loupan.hn.common.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.calnotec.loupan.hn.common.R;

/**
 * The loading dialog of BaseActivity and BaseFragment: a line of text while a request runs. A
 * message set before the view exists is shown once it is built.
 */
public class LoadingDialogFragment extends DialogFragment {

    public TextView messageView;
    public String message;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_loading, container, false);
        messageView = view.findViewById(R.id.loading_msg);
        if (message != null) messageView.setText(message);
        return view;
    }

    public void setMessage(String message) {
        this.message = message;
        if (messageView != null) messageView.setText(message);
    }

    @Override
    public void onDestroyView() {
        messageView = null;
        super.onDestroyView();
    }
}
