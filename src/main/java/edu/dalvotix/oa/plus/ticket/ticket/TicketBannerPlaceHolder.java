/*
 * Holds one ticket card for an MZBanner carousel. createView inflates the card, keeps its child
 * views in fields and wires the next and previous buttons to the listener. onBind then fills those
 * fields for a ticket, so createView must run before onBind. The next and previous clicks check
 * for a listener, but the scan and code-entry clicks call it directly. A listener must therefore
 * be set through setListener before either of those two can be tapped.
 */
package edu.dalvotix.oa.plus.ticket.ticket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.TicketContentDto;
import edu.dalvotix.oa.plus.ticket.widget.OpentixImageView;

import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.google.common.base.Strings;

public class TicketBannerPlaceHolder implements MZViewHolder {
    private static final String TAG = "TicketBannerPlaceHolder";
    private OpentixImageView previousButton;
    private OpentixImageView nextButton;
    private TicketBannerPlaceHolderListener listener;
    private TextView ticketIndex;
    private TextView ticketTypeAndSeat;
    private TextView plan;
    private TextView seat;
    private View voucherLayout;
    private View scanQRCode;
    private View inputCode;
    private TextView typeName;
    private ConstraintLayout background;

    public void onBind(Context context, int position, TicketContentDto data) {
        // The formatted seat text needs floor, row and number all non-empty; otherwise the section
        // name is shown, which may itself be null or empty.
        if (!Strings.isNullOrEmpty(data.floorId) && !Strings.isNullOrEmpty(data.rowId) && !Strings.isNullOrEmpty(data.number)) {
            seat.setText(String.format(context.getResources().getString(ResourceIds.string.purchase_seat),
                    data.floorId,
                    data.rowId,
                    data.number));
        }else {
            seat.setText(data.sectionName);
        }

        ticketIndex.setText(data.getIndexOfTicket());


        // A single ticket hides both arrows, the first hides previous and the last hides next; a
        // ticket in the middle matches none of these and keeps the arrow visibility the view
        // already had.
        if (data.isSingle()) {
            previousButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
        } else if (data.isHead()) {
            previousButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        } else if (data.isFoot()) {
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
        }

        plan.setText(data.pricePlanName);
        // Tickets that need identification show the plan name in the active colour, and all others
        // use the primary text colour.
        plan.setTextColor(data.needIdentify
                ? context.getResources().getColor(ResourceIds.color.common_active, null)
                : context.getResources().getColor(ResourceIds.color.common_text_primary, null));


        // The voucher actions appear only when departmentId is 3.
        voucherLayout.setVisibility(data.departmentId == 3 ? View.VISIBLE : View.GONE);
        // The click handlers are replaced on every bind so that each captures the id of the ticket
        // currently bound.
        scanQRCode.setOnClickListener(view -> {
            listener.onOpenCamera(data.id);
        });
        inputCode.setOnClickListener(view -> {
            listener.onOpenVerifyCode(data.id);
        });
    }

    @Override
    public void onBind(Context context, int position, Object data) {
        // The carousel passes plain Objects, so any data that is not a TicketContentDto fails this
        // cast with a ClassCastException.
        onBind(context, position, (TicketContentDto) data);
    }

    @Override
    public View createView(Context context) {
        // Inflating with a null parent means layout params declared on the card's root are not
        // applied against any parent.
        View view = LayoutInflater.from(context).inflate(ResourceIds.layout.ticket_info_card, null);
        background = view.findViewById(ResourceIds.id.background);
        previousButton = view.findViewById(ResourceIds.id.previousButton);
        nextButton = view.findViewById(ResourceIds.id.nextButton);
        ticketIndex = view.findViewById(ResourceIds.id.ticketIndex);
        seat = view.findViewById(ResourceIds.id.seat);
        ticketTypeAndSeat = view.findViewById(ResourceIds.id.ticketTypeAndSeat);
        plan = view.findViewById(ResourceIds.id.plan);
        voucherLayout = view.findViewById(ResourceIds.id.voucherLayout);
        scanQRCode = view.findViewById(ResourceIds.id.scanQRCode);
        inputCode = view.findViewById(ResourceIds.id.inputCode);


        // The null check lets the arrows be tapped safely before setListener has been called.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onNextClicked();
                }
            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPreviousClicked();
                }
            }
        });


        return view;
    }

    public void setListener(TicketBannerPlaceHolderListener listener) {
        this.listener = listener;
    }

    public interface TicketBannerPlaceHolderListener {
        void onNextClicked();

        void onPreviousClicked();

        void onTakeBackTicket(String ticketId);

        void onOpenCamera(String ticketId);

        void onOpenVerifyCode(String ticketId);
    }
}
