/*
 * Shows the member's invoice settings (mobile barcode, company invoice, contact address) and
 * routes to the screens that edit them, plus a popup for returning invoices. onCreate obtains an
 * activity-scoped InvoiceConfigViewModel and registers observers, and onResume asks it to load the
 * setting, whose result reaches setData to fill the bound views. Click listeners set in
 * onViewCreated navigate with argument bundles only while this fragment is the current
 * destination. The return flow is a chain: the barcode button requests return data, its observer
 * builds request parameters for goReturnInvoice, and the resulting web content opens the return
 * screen.
 */
package edu.dalvotix.oa.plus.ticket.member.invoice;

import android.text.TextUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseSensitiveViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.InvoiceConfigFragBinding;
import edu.dalvotix.oa.plus.ticket.model.InvoiceConfigSettingDto;
import edu.dalvotix.oa.plus.ticket.model.ReturnInvoiceDto;
import edu.dalvotix.oa.plus.ticket.model.TaiwanAreaDto;
import edu.dalvotix.oa.plus.ticket.model.TaiwanCityDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.HashMap;
import java.util.Map;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;

public class InvoiceConfigFragment extends BaseFragment {

    private final static String TAG = "InvoiceConfigFragment";

    /**
     * Reassigned on every onCreateView; setData writes through it, so it always refers to the
     * views of the current layout.
     */
    private InvoiceConfigFragBinding binding;
    /**
     * Shared with every fragment of the same activity, so its LiveData and state outlive this
     * fragment; that is why it is reset when leaving.
     */
    private InvoiceConfigViewModel viewModel;

    @Override
    protected BaseFragment.NavBarState getNavBarState() {
        return BaseFragment.NavBarState.HIDE;
    }

    @Override
    protected void initTalkBack() {

    }

    @Override
    protected void initViewByPreloadData() {

        super.initViewByPreloadData();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.invoice_config_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        /** 返回 */
        binding.backButton.setOnClickListener(view714 -> {

            /** 重置viewModel */
            viewModel.reset();

            // Skips the pop when the fragment is no longer attached, for example when the click
            // arrives after the fragment has been removed.
            if (this.isAdded()) {

                /** 回到上一個fragment */
                getNavController().popBackStack();
            }
        });

        /** 行動載具 */
        binding.mobileBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // After a first navigation the current destination is no longer this fragment, so
                // a quick second tap is ignored instead of trying an action that the new
                // destination does not own. The placeholder check below works because setData
                // writes the hint string into this same text view when no barcode is set.
                if (InvoiceConfigFragment.this.isAdded() && getNavController().getCurrentDestination().getId() == R.id.invoiceConfigFragment) {

                    /** 取得行動載具號碼 */
                    String mobileBarcode = binding.mobileBarcodeValue.getText().toString();

                    /** 若欄位內容為提示文字，則傳入null，否則傳入行動載具號碼 */
                    InvoiceVehicleFragmentArgs args = new InvoiceVehicleFragmentArgs.Builder(mobileBarcode.equals(getResources().getString(R.string.invoice_config_mobile_barcode_hint)) ? null : mobileBarcode).build();

                    /** navigate(路由) */
                    getNavController().navigate(R.id.action_invoiceConfigFragment_to_invoiceVehicleFragment, args.toBundle());
                }
            }
        });

        /** 公司發票 */
        binding.companyInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the company name and tax id exactly as the text views currently show
                // them, guarded against double navigation like the barcode button.
                if (InvoiceConfigFragment.this.isAdded() && getNavController().getCurrentDestination().getId() == R.id.invoiceConfigFragment) {

                    /** 取得公司名稱、統編號碼 */
                    CompanyInvoiceFragmentArgs args = new CompanyInvoiceFragmentArgs.Builder(
                            binding.companyName.getText().toString(),
                            binding.companyInvoiceValue.getText().toString()).build();

                    /** navigate(路由) */
                    getNavController().navigate(R.id.action_invoiceConfigFragment_to_companyInvoiceFragment, args.toBundle());
                }
            }
        });

        /** 設定聯絡地址 */
        binding.address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (InvoiceConfigFragment.this.isAdded() && getNavController().getCurrentDestination().getId() == R.id.invoiceConfigFragment) {

                    ContactAddressFragmentArgs args = new ContactAddressFragmentArgs.Builder(true).build();

                    /** navigate(路由) */
                    getNavController().navigate(R.id.action_invoiceConfigFragment_to_contactAddressFragment, args.toBundle());

                }
            }
        });

        /** 發票退回彈窗之最外層父容器 -> 攔截觸控並關閉彈窗 */
        binding.returnInvoiceLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch so nothing behind the popup reacts; touches
                // that a child button consumes never reach this listener, so the buttons inside
                // still work.
                binding.returnInvoiceLayout.setVisibility(View.GONE);
                return true;
            }
        });

        /** 取消 -> 關閉退回發票彈窗 */
        binding.cancelReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.returnInvoiceLayout.setVisibility(View.GONE);
            }
        });

        /** 退回發票彈窗 -> 取得退回發票資料 */
        binding.hasBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts the return chain; the result comes back through the return-invoice
                // observer registered in onCreate, not from this call.
                viewModel.getReturnInvoiceData();
            }
        });

        /** 退回發票彈窗 -> 開啟外部網頁 */
        binding.hasNoBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /** 跳轉至財政部退回發票網頁(Intent) */
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.einvoice.nat.gov.tw/APCONSUMER/BTC501W/"));
                // ACTION_VIEW hands the page to whichever app handles the URI, so this screen
                // stays on the back stack underneath.
                startActivity(intent);
            }
        });

        /** 顯示發票退回彈窗 */
        binding.invoiceReturn.setOnClickListener(view12 -> binding.returnInvoiceLayout.setVisibility(View.VISIBLE));
    }

    /** 頁面完全顯示後執行 */
    @Override
    public void onResume() {

        super.onResume();

        // Runs on every resume, so coming back from an edit screen reloads the setting and shows
        // the updated values.
        viewModel.getInvoiceSetting();
    }

    /** 當頁面被關閉時執行 */
    @Override
    public void onDestroyView() {

        // The view model is activity-scoped, so it is reset once the view is gone to make the next
        // visit start from a clean state; onResume then loads the setting again.
        super.onDestroyView();

        /** 重置viewModel */
        viewModel.reset();
    }

    /** 取得viewModel並註冊觀察者 */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Scoping to the activity returns the same instance to every fragment of that activity. It
        // must be obtained here, before the observers below are registered on it.
        viewModel = ViewModelProviders.of(getActivity()).get(InvoiceConfigViewModel.class);

        /** 回傳資料狀態
         * DATA_STATUS_PROCESSING->跳LoadingDialog
         * DATA_STATUS_MAINTAINING->跳系統維護中dialog
         * DATA_STATUS_SERVER_ERROR_OR_TIMEOUT->跳發生錯誤彈窗
         */
        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            // Observers are registered in onCreate with the fragment as owner, so each fragment
            // instance registers them once even when its view is recreated.
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {

                // Every status first clears the mask, and only PROCESSING shows it again, so a
                // finished or failed request never leaves the mask on screen.
                dismissBusyMask();

                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT: {
                        showConfirmDialog(getResources().getString(R.string.common_server_side_error_title), getResources().getString(R.string.common_server_side_error_message));
                    }
                    break;
                    default:
                        break;
                }
            }
        });

        /** 回傳例外狀態
         * -1: 跳指令執行失敗彈窗
         * 401: 不處理
         * 1007: 跳無法歸戶彈窗
         * 預設: 跳預設錯誤訊息彈窗
         */
        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseSensitiveViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseSensitiveViewModel.ErrorData errorData) {

                dismissBusyMask();

                // An error without a code is ignored entirely and is not cleared.
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {

                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR: {
                            // Prevents stacking a second confirm dialog when several failures
                            // arrive in a row.
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                            }
                        }
                        break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        case ServerErrorCode.NotFoundError: {
                            // The previous dialog is dismissed only when dialogSafeToClose allows
                            // it; the field is then replaced so the newest dialog is the one
                            // tracked.
                            if (dialog != null) {
                                if (dialogSafeToClose(dialog)) {
                                    dialog.dismiss();
                                }
                            }

                            dialog = new MaterialDialog.Builder(mContext)
                                    .title("無法歸戶")
                                    .content("請確認結帳時，將發票索取方式選擇「OPENTIX 會員載具」，並於完成結帳後，再進行發票歸戶。")
                                    .positiveText(R.string.common_confirm)
                                    .build();

                            dialog.show();
                        }
                        break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }

                    // Runs only after a coded error was handled, so the same error is not acted on
                    // twice.
                    viewModel.clearErrorMessage();
                }
            }
        });

        /** 回傳資料
         * 設定發票索取設定資料
         */
        viewModel.getInvoiceConfigSettingLiveData().observe(this, new Observer<InvoiceConfigSettingDto>() {
            // setData also accepts null, in which case the hint layouts are shown instead of data.
            @Override
            public void onChanged(InvoiceConfigSettingDto invoiceConfigSettingDto) {

                /** 設定發票索取設定資料 */
                setData(invoiceConfigSettingDto);

                new StringBuilder().append("onChanged: invoiceConfigSettingDto = ").append(invoiceConfigSettingDto);
            }
        });

        /** 回傳資料
         * 發票退回準備資料
         */
        viewModel.getReturnInvoiceLiveData().observe(this, new Observer<ReturnInvoiceDto>() {
            @Override
            public void onChanged(ReturnInvoiceDto returnInvoiceDto) {

                // A null value produces no request, so clearing this LiveData does not start a
                // return.
                if (returnInvoiceDto == null) {
                    return;
                }

                /** 設定返回發票param */
                Map<String,String> params = new HashMap<>();
                // The request keys are filled from the DTO; card_no1 and card_no2 both receive the
                // same carrier id.
                params.put("card_ban", returnInvoiceDto.ban);
                params.put("card_no1", returnInvoiceDto.carrierId);
                params.put("card_no2", returnInvoiceDto.carrierId);
                params.put("card_type", returnInvoiceDto.type);

                // The outcome arrives as HTML content through the web-content LiveData observed
                // below.
                viewModel.goReturnInvoice(params);
            }
        });

        /** 回傳資料
         * 返回發票資料withWebContent(網頁)
         */
        viewModel.getReturnInvoiceWebContentLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String content) {

                /** 內容為空則不處理 */
                if (TextUtils.isEmpty(content)) {
                    return;
                }

                // Built before the guard; if the fragment is not attached or not the current
                // destination, the content is dropped without navigating.
                ReturnInvoiceFragmentArgs args = new ReturnInvoiceFragmentArgs.Builder(content).build();

                if (InvoiceConfigFragment.this.isAdded() && getNavController().getCurrentDestination().getId() == R.id.invoiceConfigFragment) {
                    getNavController().navigate(R.id.action_invoiceConfigFragment_to_returnInvoiceFragment, args.toBundle());
                }
            }
        });
    }

    /** 預備將設定資料顯示 */
    private void setData(InvoiceConfigSettingDto invoiceConfigSetting) {

        /** 分狀況展現設定資料:
         * 有資料時顯示資料版型，否則顯示提示版型
         */
        if (invoiceConfigSetting == null)
        {
            /** 若invoiceConfigSetting為null, 手機載具顯示提示文字, 聯絡地址顯示提示版型 */
            binding.mobileBarcodeValue.setText(getResources().getString(R.string.invoice_config_mobile_barcode_hint)); // 手機載具號碼

            // With no setting, the barcode row shows the hint text, which the barcode click later
            // turns into a null argument, and the contact block falls back to its hint layout.
            binding.addressHint.setVisibility(View.VISIBLE); // 顯示聯絡地址提示
            binding.addressDataLayout.setVisibility(View.GONE); // 隱藏聯絡地址資料塊
            binding.addressHint.setVisibility(View.VISIBLE); // 顯示聯絡地址提示
            binding.addressDataLayout.setVisibility(View.GONE); // 隱藏聯絡地址資料塊

            return;
        }
        else
        {
            /** 若invoiceConfigSetting不為null, 則執行以下:
             * 初始化"手機載具號碼"、"公司名稱"、"公司統編"、"聯絡人姓名"、"聯絡人手機號碼"、"聯絡地址"
              */

            /** 如果不是空字串, 初始化手機載具號碼 */
            if (!TextUtils.isEmpty(invoiceConfigSetting.mobileBarcode)) {
                // TextUtils.isEmpty covers both null and "", so either one falls back to the hint
                // text below.
                binding.mobileBarcodeValue.setText(invoiceConfigSetting.mobileBarcode);
            }
            else
            {
                /** 否則顯示手機載具欄位的提示文字 */
                binding.mobileBarcodeValue.setText(getResources().getString(R.string.invoice_config_mobile_barcode_hint));
            }

            /** 有公司資料時顯示公司名稱與統編 */
            if (invoiceConfigSetting.company != null) {
                // Company name and tax id are filled only when a company object exists; otherwise
                // those text views keep their previous text while hidden.
                binding.companyName.setText(invoiceConfigSetting.company.letterhead);
                binding.companyInvoiceValue.setText(invoiceConfigSetting.company.taxId);
                binding.companyDataLayout.setVisibility(View.VISIBLE); // 顯示公司資料
                binding.companyInvoiceVehicleHint.setVisibility(View.GONE); // 隱藏公司發票提示
            }
            else
            {

                /** 否則顯示公司發票提示 */
                binding.companyDataLayout.setVisibility(View.GONE); // 隱藏公司資料
                binding.companyInvoiceVehicleHint.setVisibility(View.VISIBLE); // 顯示公司發票提示
            }

            /** 有聯絡人資料時顯示遮罩後的姓名、手機號碼與地址 */
            if (invoiceConfigSetting.contact != null) {

                /** 填入聯絡人姓名(遮罩) */
                binding.name.setText(OpenArtsUtil.getInstance().maskName(mContext, invoiceConfigSetting.contact.name));

                /** 依郵遞區號取得縣市與區域 */
                TaiwanCityDto taiwanCityDto = OpenArtsUtil.getInstance().getCityByZipCode(mContext, invoiceConfigSetting.contact.zipCode);

                // The area is looked up inside the city found from the same zip code, so the city
                // lookup must run first. The full address is city name, area name and street
                // address joined with no separator, for example city X, area Y and address Z give
                // XYZ, and only that combined string is masked.
                TaiwanAreaDto taiwanAreaDto = OpenArtsUtil.getInstance().getAreaFromCity(mContext, taiwanCityDto, invoiceConfigSetting.contact.zipCode);

                /** 組合完整聯絡地址 */
                String completeAddress = taiwanCityDto.cityName +
                        taiwanAreaDto.name +
                        invoiceConfigSetting.contact.address;

                /** 填入聯絡人手機號碼(遮罩) */
                binding.phoneValue.setText(OpenArtsUtil.getInstance().maskPhone(mContext, invoiceConfigSetting.contact.phoneNumber));

                /** 填入聯絡地址(遮罩) */
                binding.addressValue.setText(OpenArtsUtil.getInstance().maskAddress(mContext, completeAddress));

                /** 顯示資料塊, 隱藏提示 */
                binding.addressDataLayout.setVisibility(View.VISIBLE);
                // Data block shown and hint hidden, the exact opposite of the branch without a
                // contact.
                binding.addressHint.setVisibility(View.GONE);
            }
            else
            {
                /** 否則顯示聯絡地址提示 */
                binding.addressDataLayout.setVisibility(View.GONE);
                binding.addressHint.setVisibility(View.VISIBLE);
            }
        }
    }
}
