package edu.dalvotix.oa.plus.ticket.member;

import common.StringUtils;

import android.Manifest;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.NavDirections;

import com.chad.library.adapter.base.BaseQuickAdapter;

import permission.PermissionHelper;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.auth.MemberAttributeFragmentArgs;
import edu.dalvotix.oa.plus.ticket.model.ProfileDto;
import edu.dalvotix.oa.plus.ticket.qrcode.QRCodeFragmentArgs;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.widget.WebFragmentArgs;

/**
 * Click handler for the member option list. It picks the action by matching the tapped option's
 * title against localized string resources, so each title must come from those same resources and
 * be unique. The first match wins.
 */
class MemberFragment$26 implements BaseQuickAdapter.OnItemClickListener{
	final MemberFragment fragment;
	MemberFragment$26(MemberFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Section headers carry no MemberOption (t is null) and are ignored here.
		MemberSectionEntity item = ((MemberOptionAdapter)adapter).getData().get(position);
		if (item == null || item.t == null) {
			return;
		}
		MemberSectionEntity option = ((MemberOptionAdapter)adapter).getData().get(position);
		// The title must be non-null, or the equals calls below throw.
		String option_string = ((MemberOption)option.t).title;
		if (option_string.equals(fragment.mContext.getResources().getString(ResourceIds.string.member_option_record))) {
			// Navigation runs in the callback passed to signInByCache. By then the fragment may
			// have been detached or navigation may have moved on, hence the checks inside.
			CognitoServiceUtil.newInstance(result->{
				if (fragment.isAdded()) {
					// Navigates only while memberFragment is the current destination. Otherwise
					// the action id is not valid from the current destination, and a fast second
					// tap would navigate twice.
					if (fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
						NavDirections action = MemberFragmentDirections.actionMemberFragmentToRecordFragment();
						fragment.getNavController().navigate(action);
					}
				}
			}).signInByCache(fragment.mContext);
		} else if (option_string.equals(fragment.mContext.getResources().getString(ResourceIds.string.member_option_art_coin))) {
			if (fragment.isAdded()) {
				if (fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
					// Stops here whenever invokeCheckProfileCompleted returns false.
					if (!MemberFragment.invokeCheckProfileCompleted(fragment)) {
						return;
					}
					fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_artCoinFragment);
				} 
			} 
		} else if (option_string.equals(fragment.mContext.getResources().getString(ResourceIds.string.member_option_notification_and_bulletin))) {
			CognitoServiceUtil.newInstance(result->{
				if (fragment.isAdded()) {
					if (fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
						NavDirections action_memberFragment_to_notificationFragment = MemberFragmentDirections.actionMemberFragmentToNotificationFragment();
						fragment.getNavController().navigate(action_memberFragment_to_notificationFragment);
					}
				} 
			}).signInByCache(fragment.mContext);
		} else if (option_string.equals(fragment.mContext.getResources().getString(ResourceIds.string.member_option_collection_and_subscribe))) {	
			CognitoServiceUtil.newInstance(result->{
				if (fragment.isAdded()) {
					if (fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
						NavDirections action_memberFragment_to_collectAndSubscribeFragment = MemberFragmentDirections.actionMemberFragmentToCollectAndSubscribeFragment();
						fragment.getNavController().navigate(action_memberFragment_to_collectAndSubscribeFragment);
					}
				}
			}).signInByCache(fragment.mContext);
		} else if (option_string.equals(fragment.mContext.getResources().getString(ResourceIds.string.member_option_favorite))) {
			CognitoServiceUtil.newInstance(result->{
				if (fragment.isAdded()) {
					if (fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
						NavDirections action_memberFragment_to_favoriteFragment = MemberFragmentDirections.actionMemberFragmentToFavoriteFragment();
						fragment.getNavController().navigate(action_memberFragment_to_favoriteFragment);
					}
				} 
			}).signInByCache(fragment.mContext);
		} else if (option_string.equals(fragment.mContext.getResources().getString(ResourceIds.string.member_option_coupon))) {
			CognitoServiceUtil.newInstance(result->{
				if (fragment.isAdded()) {
					if (fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
						NavDirections action_memberFragment_to_couponFragment = MemberFragmentDirections.actionMemberFragmentToCouponFragment();
						fragment.getNavController().navigate(action_memberFragment_to_couponFragment);
					}
				} 
			}).signInByCache(fragment.mContext);
		} else if (option_string.equals(fragment.mContext.getResources().getString(ResourceIds.string.member_option_scan))) {
			// With camera permission already granted, this opens the scanner at once. Otherwise it
			// asks first and opens the scanner only if permission is granted.
			PermissionHelper rxPermissions = new PermissionHelper(fragment.getActivity());
			if (rxPermissions.isGranted(Manifest.permission.CAMERA)) {
				if (fragment.isAdded()) {
					if (fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
						// The builder values 0 and null are used as given; the request path below
						// builds the same args.
						QRCodeFragmentArgs args = new QRCodeFragmentArgs.Builder(0, null).build();
						fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_QRCodeFragment, args.toBundle());
					}
				} 
			} else {
				rxPermissions.request(Manifest.permission.CAMERA)
					.subscribe(permissionGranted->{
						if (permissionGranted) {
							if (fragment.isAdded()) {
								if (fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
									QRCodeFragmentArgs args = new QRCodeFragmentArgs.Builder(0, null).build();
									fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_QRCodeFragment, args.toBundle());
								}
							} 
						} else {
							// On denial, only a short toast is shown and no navigation happens.
							Toast.makeText(fragment.mContext, "欲使用QR code請開啟相機權限", Toast.LENGTH_SHORT).show();
						} 
					}, throwable->{});
			} 
		} else if (option_string.equals(fragment.mContext.getResources().getString(ResourceIds.string.member_option_profile))) {
			// With no loaded profile, this goes to the auth screen instead of the profile editor.
			if (MemberFragment.getViewModel(fragment).getProfileLiveData().getValue() == null) {
				if (fragment.isAdded()) {
					if (fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
						// Clears the busy mask before leaving this screen.
						fragment.dismissBusyMask();
						AuthFragmentArgs arg_auth_fragment = new AuthFragmentArgs.Builder(6, 6, null).build();
						fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_authFragment, arg_auth_fragment.toBundle());
					}
				} 
			} else {
				if (fragment.isAdded()) {
					if (fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
						ProfileDto profile = MemberFragment.getViewModel(fragment).getProfileLiveData().getValue();
						// An empty name sends only phone, country code and the delete flag.
						// Notification is passed as false, and the other fields are null.
						if (StringUtils.isEmpty(profile.name)) {
							MemberAttributeFragmentArgs member_attribute_args = new MemberAttributeFragmentArgs.Builder(
								null, null, profile.phoneNumber, profile.countryCode, false, null, null, profile.isDeleteFunctionEnabled
							).build();
							fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_memberAttributeFragment, member_attribute_args.toBundle());
						} else {
							String gender_string = null;
							// Gender codes map out of order onto gender_option: 1 to index 1, 2 to
							// index 2, 3 to index 0. Any other code leaves gender_string null.
							switch (profile.gender) {
							case 1:
								gender_string = fragment.mContext.getResources().getStringArray(ResourceIds.array.gender_option)[1];
								break;
							case 2:
								gender_string = fragment.mContext.getResources().getStringArray(ResourceIds.array.gender_option)[2];
								break;
							case 3:
								gender_string = fragment.mContext.getResources().getStringArray(ResourceIds.array.gender_option)[0];
								break;
							}
							MemberAttributeFragmentArgs member_attribute_args = new MemberAttributeFragmentArgs.Builder(
								profile.name, profile.email, profile.phoneNumber, profile.countryCode, profile.isNotification, profile.birthday, gender_string, profile.isDeleteFunctionEnabled
							).build();
							fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_memberAttributeFragment, member_attribute_args.toBundle());
						}
					} 
				}
			}
		} else if (option_string.equals(fragment.mContext.getResources().getString(ResourceIds.string.member_option_invoice))) {		
			CognitoServiceUtil.newInstance(result->{
				if (fragment.isAdded()) {
					if (fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
						NavDirections action_memberFragment_to_invoiceFragment = MemberFragmentDirections.actionMemberFragmentToInvoiceFragment();
						fragment.getNavController().navigate(action_memberFragment_to_invoiceFragment);
					}
				}
			}).signInByCache(fragment.mContext);	
		} else if (option_string.equals(fragment.mContext.getResources().getString(ResourceIds.string.member_option_member))) {	
			CognitoServiceUtil.newInstance(result->{
				if (fragment.isAdded()) {
					if (fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
						NavDirections action_memberFragment_to_memberRightFragment = MemberFragmentDirections.actionMemberFragmentToMemberRightFragment();
						fragment.getNavController().navigate(action_memberFragment_to_memberRightFragment);
					}
				}
			}).signInByCache(fragment.mContext);
		} else if (option_string.equals(fragment.mContext.getResources().getString(ResourceIds.string.member_option_service))) {		
			if(fragment.isAdded()) {
				if (fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
					// Service and order distribution both open serviceFragment with different
					// URLs; contact uses webFragment instead.
					ServiceFragmentArgs args = new ServiceFragmentArgs.Builder("https://service.tickets.example/faq/").build();
					fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_serviceFragment, args.toBundle());
				}
			}
		} else if (option_string.equals(fragment.mContext.getResources().getString(ResourceIds.string.member_option_order_distribution))) {		
			if(fragment.isAdded()) {
				if (fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
					ServiceFragmentArgs args = new ServiceFragmentArgs.Builder("https://www.tickets.example/location").build();
					fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_serviceFragment, args.toBundle());
				}
			}
		} else if (option_string.equals(fragment.mContext.getResources().getString(ResourceIds.string.member_option_policy))) {
			// Only asks the view model for the policy; this handler does no navigation for it.
			MemberFragment.getViewModel(fragment).getPrivacyPolicy();
		} else if (option_string.equals(fragment.mContext.getResources().getString(ResourceIds.string.member_option_contact))) {			
			if(fragment.isAdded()) {
				if (fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
					WebFragmentArgs args = new WebFragmentArgs.Builder("https://www.tickets.example/contact").build();
					fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_webFragment, args.toBundle());
				}
			}
		}
	}
}
