/*
 * Shows a remote PDF named by the "detail" navigation argument: it is downloaded on an IO thread,
 * then the title and PDF view are filled on the UI thread through post(). Failures before
 * completion show the default error message.
 */
package edu.dalvotix.oa.plus.ticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.databinding.PdfOptionFragBinding;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PdfFragment extends BaseFragment {

    private static final String TAG = PdfFragment.class.getSimpleName();
    private PdfOptionFragBinding binding;

    @Override
    protected NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }

    @Override
    protected void initTalkBack() {

    }

    @Override
    protected void initViewByPreloadData() {
        // The download and name parsing run in call(). Any exception is passed to onError, which
        // shows the default error message (title and content stay blank).
        Completable.create(new Completable.OnSubscribe() {
            @Override
            public void call(CompletableSubscriber completableSubscriber) {
                try {
                    // A missing arguments bundle or "detail" entry throws inside fromBundle, which
                    // lands in the catch below like a network error.
                    URL url = new URL(PdfFragmentArgs.fromBundle(getArguments()).getDetail().content);
                    URLConnection conn = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    // getInputStream connects here, on the IO thread, so HTTP and network errors
                    // are thrown at this point.
                    InputStream input = new BufferedInputStream(conn.getInputStream());
                    String[] names = url.toString().split("/");
                    // The title is the URL's last path segment up to its first dot, URL-decoded:
                    // "Annual%20Report.v2.pdf" gives "Annual%20Report", then "Annual Report"; a
                    // segment with no dot is used whole.
                    String name = URLDecoder.decode(names[names.length - 1].split("\\.")[0], "UTF-8");
                    // Views may only be changed on the UI thread, while call() runs on an IO
                    // thread, so both updates are posted.
                    binding.title.post(() -> {
                        binding.title.setText(name);
                    });
                    // The PDF view reads the stream later, after onCompleted has fired, so
                    // problems while loading it do not reach onError.
                    binding.content.post(() -> {
                        binding.content
                                .fromStream(input)
                                .load();
                    });
                    // Completion is signalled only on success. After an exception onError is
                    // signalled instead.
                    completableSubscriber.onCompleted(); //do not forget call this method

                } catch (Exception e) {
                    //some error happened
                    completableSubscriber.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, throwable -> {
                    // The fragment may have been detached before the error arrives, so the message
                    // is shown only while it is added.
                    if (isAdded()) showDefaultErrorMessage();
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.pdf_option_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.backButton.setOnClickListener(view1 -> {
            if (safeToNavigation(R.id.pdfFragment)) {
                getNavController().popBackStack();
            }
        });
    }
}
