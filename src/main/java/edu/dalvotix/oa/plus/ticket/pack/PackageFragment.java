package edu.dalvotix.oa.plus.ticket.pack;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.auth.AuthViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.PackageFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.member.binding.BindingViewModel;
import edu.dalvotix.oa.plus.ticket.model.EventDto;
import edu.dalvotix.oa.plus.ticket.model.PackageSelectEventDto;
import edu.dalvotix.oa.plus.ticket.program.AddCartFailAdapter;
import edu.dalvotix.oa.plus.ticket.program.EventCalendarAdapter;
import edu.dalvotix.oa.plus.ticket.program.PlanAdapter;
import edu.dalvotix.oa.plus.ticket.program.SectionAdapter;
import edu.dalvotix.oa.plus.ticket.program.SelectedPlan;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

public class PackageFragment extends BaseCartFragment {

    private static final String TAG = "PackageFragment";

    private static final String GOOGLE_MAP_PACKAGE_NAME = "com.google.android.apps.maps";
    private static final String GOOGLE_MAP_CLASS_NAME = "com.google.android.maps.MapsActivity";
    private static final String GOOGLE_MAP_URL = "https://www.google.com/maps/search/?api=1";
    private PackageViewModel viewModel;
    private MainViewModel mainViewModel;
    private AuthViewModel authViewModel;
    private MemberViewModel memberViewModel;
    private BindingViewModel bindingViewModel;
    private PackageFragBinding binding;
    /**
     * The pattern groups thousands with no decimals, e.g. 1234567 becomes "1,234,567" using the
     * default locale's separator.
     */
    private NumberFormat numberFormat = new DecimalFormat("#,###");
    private boolean showPolicy = false;
    private boolean showSuccessView = false;
    private boolean isPreview = false;
    /**
     * TreeMap keeps the selected plans ordered by their string key, so iteration follows key
     * order, not insertion order.
     */
    private TreeMap<String, SelectedPlan> selectedPlans = new TreeMap<>();

    /**
     * -1 is the starting value for these plan indexes and lies outside any valid list position.
     */
    private int bindingPlanIndex = -1;
    private int disabilityAuthInfoPlanIndex = -1;
    private int disabilityAuthPlanIndex = -1;
    private int verifyCouponPlanIndex = -1;
    private String currentConfigCombineId = null;

    private int currentCalenderTabIndex = 0;
    private Calendar currentSelectCalendar = null;
    private PackageSelectEventDto currentProgramSelectEvent = null;
    private int calendarEventListVisibility = View.GONE;

    private PhaseAdapter phaseAdapter;
    private SectionAdapter sectionAdapter;
    private PlanAdapter planAdapter;
    private BottomSheetDialog ticketConfigDialog;
    private View ticketConfigDialogView;
    private EventCalendarAdapter eventCalendarAdapter;
    private List<EventDto> tempEventList = Lists.g();
    private BottomSheetDialog eventConfigDialog;
    private View eventConfigDialogView;
    private RecyclerView.ItemDecoration adapterDecoration;
    private int offset = 0;
    private MaterialDialog policyDialog;
    private MaterialDialog addCartFailDialog;
    private boolean disabilityAuthAfterSignIn = false;
    private List<String> notShowNoticeSection = Lists.g();


    private void initAddCartFailDialog() {
        // A null root means the layout's own root LayoutParams are ignored. The lint suppression
        // only silences the warning about that.
        @SuppressLint("InflateParams") View dialogView = View.inflate(mContext, R.layout.opentix_fail_dialog, null);
        RecyclerView failList = dialogView.findViewById(R.id.failList);
        TextView confirm = dialogView.findViewById(R.id.confirm);
        // The adapter captures the program's current LiveData value once, at build time. If the
        // program has not been posted yet, it receives null and is not refreshed by this method.
        AddCartFailAdapter addCartFailAdapter = new AddCartFailAdapter(Lists.g(), viewModel.getProgramLiveData().getValue());
        failList.setLayoutManager(new LinearLayoutManager(mContext));
        failList.setAdapter(addCartFailAdapter);
        // With nested scrolling off, flings inside the list are not passed on to an enclosing
        // scrolling parent.
        failList.setNestedScrollingEnabled(false);
        confirm.setOnClickListener(this::handleAddCartFailConfirm);
        // The dialog is built once and kept in a field for reuse.
        addCartFailDialog = new MaterialDialog.Builder(mContext)
                .customView(dialogView, false)
                .a();
    }

}
