/*
 * Shows a single text view whose content comes from SendViewModel's LiveData. onCreateView fetches
 * the view model scoped to this fragment, inflates the layout, and updates the text view on each
 * new value.
 */
package com.bratador.DriverTraceSchoolBus.Activity.ui.send;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bratador.Driverastifleetmanagement.R;

public class SendFragment extends Fragment {

    private SendViewModel sendViewModel;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        sendViewModel =
                new ViewModelProvider(this).get(SendViewModel.class);
        // attachToRoot is false because the view is returned to the fragment framework, which
        // attaches it to the container itself.
        View root = inflater.inflate(R.layout.fragment_send, container, false);
        final TextView textView = root.findViewById(R.id.text_send);
        // The observer is bound to this fragment's view lifecycle, so it is removed when the
        // view is destroyed.
        sendViewModel.getText().observe(getViewLifecycleOwner(), s -> textView.setText(s));
        return root;
    }
}
