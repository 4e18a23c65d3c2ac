/*
 * Holds the state of the CIP history filter dialog: the request-type and status choice lists built
 * from service items, the selected index in each, the allowed date bounds and the selected start
 * and end dates. As a FilterDataWithDataRangeController, it fills the date fields either from a
 * server date range or from a one-month default. It builds three filter objects in a fixed order
 * for GenericFilterDialog and reads the dialog's results back by that same position. The raw
 * service items sit in static fields, so the static decode methods can turn an entity id into its
 * display text for any caller.
 */
package com.obledor.com.bt.network.presenters.ciphistory;

import android.content.Context;

import com.annimon.stream.Stream;
import com.obledor.com.bt.R;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.GenericFilterDialog;
import com.obledor.com.bt.controller.filter.FilterDataController;
import com.obledor.com.bt.controller.filter.FilterDataWithDataRangeController;
import com.obledor.com.bt.network.objects.responses.DateRangesResponse;
import com.obledor.com.bt.network.objects.responses.GenericItemsTableNameResponse;
import com.obledor.com.bt.utils.FormatterClass;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class CipHistoryFilterDataController extends FilterDataWithDataRangeController {


    /**
     * Selected positions in the request-type and status display lists; both start at 0, so the
     * first entry is preselected until a dialog result changes them.
     */
    private int requestTypeSelectedIndex = 0;
    private int statusSelectedIndex = 0;
    /**
     * These four hold strings already passed through FormatterClass.formatDateToDisplay, not
     * dates; min and max bound the picker, and start and end are what it shows as chosen.
     */
    private String startDateSelectedFilter;
    private String endDateSelectedFilter;
    private String minDate;
    private String maxDate;
    /**
     * Display texts in the same order as the service items, so index i here names the item at
     * index i in the matching static list.
     */
    private ArrayList<String> requestTypeStringList;
    private ArrayList<String> statusStringList;
    /**
     * Static, so every instance and the static decode methods see whichever list was set last, by
     * any instance or by the static setters.
     */
    private static List<GenericItemsTableNameResponse.GenericItemsEntity> requestTypeFromService;
    private static List<GenericItemsTableNameResponse.GenericItemsEntity> statusFromService;

    public CipHistoryFilterDataController(TransactionsConstants.TransactionsValues transactionsValues, FilterDataController.Callback callback) {
        super(transactionsValues, callback);
    }

    /**
     * Stores the items in the shared static field and rebuilds this instance's display list from
     * scratch, one getDisplay() text per item in input order; it must run before
     * generateFilterObjects so the request-type filter has its list.
     */
    public void setRequestTypeStringList(List<GenericItemsTableNameResponse.GenericItemsEntity> requestTypeFromService) {
        CipHistoryFilterDataController.requestTypeFromService = requestTypeFromService;
        this.requestTypeStringList = new ArrayList<>();

        Stream.of(requestTypeFromService).forEach(requestType -> {
            requestTypeStringList.add(requestType.getDisplay());
        });
    }

    /**
     * Same as setRequestTypeStringList, but for the status items and the status display list.
     */
    public void setStatusStringList(List<GenericItemsTableNameResponse.GenericItemsEntity> statusFromService) {
        CipHistoryFilterDataController.statusFromService = statusFromService;
        this.statusStringList = new ArrayList<>();

        Stream.of(statusFromService).forEach(requestType -> {
            statusStringList.add(requestType.getDisplay());
        });
    }

    /**
     * Linear search by entity id that returns the matching item's display text; an id found in no
     * item comes back unchanged as the result. It reads the static list, so
     * setRequestTypeStringList or setRequestTypeFromService must have run first.
     */
    public static String decodeRequestTypeGenericItem(String entityId){

        for(GenericItemsTableNameResponse.GenericItemsEntity genericItem:requestTypeFromService){
            if(genericItem.getEntityid().equals(entityId))
                return genericItem.getDisplay();
        }
        return entityId;
    }


    /**
     * Same lookup as decodeRequestTypeGenericItem, run against the status items.
     */
    public static String decodeStatusGenericItem(String entityId){

        for(GenericItemsTableNameResponse.GenericItemsEntity genericItem:statusFromService){
            if(genericItem.getEntityid().equals(entityId))
                return genericItem.getDisplay();
        }
        return entityId;
    }

    /**
     * Replaces only the shared items used by the decode method and searchParameters; no display
     * list is rebuilt.
     */
    public static void setRequestTypeFromService(List<GenericItemsTableNameResponse.GenericItemsEntity> requestTypeFromService) {
        CipHistoryFilterDataController.requestTypeFromService = requestTypeFromService;
    }

    public static List<GenericItemsTableNameResponse.GenericItemsEntity> getStatusFromService() {
        return statusFromService;
    }

    public static void setStatusFromService(List<GenericItemsTableNameResponse.GenericItemsEntity> statusFromService) {
        CipHistoryFilterDataController.statusFromService = statusFromService;
    }

    @Override
    protected void initWithDateRangeValues(DateRangesResponse.DateRangesResult dateRange) {

        // Each server date is first rendered as yyyy-MM-dd and then handed to formatDateToDisplay,
        // so the display helper always receives that one pattern here.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dtMin = sdf.format(dateRange.getMinimumDate());
        String dtMax = sdf.format(dateRange.getMaximumDate());
        String dtDefaultFrom = sdf.format(dateRange.getDefaultDateFrom());
        String dtDefaultTo = sdf.format(dateRange.getDefaultDateTo());

        String defaultFrom = FormatterClass.formatDateToDisplay(dtDefaultFrom);
        String defaultTo = FormatterClass.formatDateToDisplay(dtDefaultTo);

        minDate = FormatterClass.formatDateToDisplay(dtMin);
        maxDate = FormatterClass.formatDateToDisplay(dtMax);
        // The selection starts at the server's default from and to dates, which can be narrower
        // than the min and max bounds.
        startDateSelectedFilter = defaultFrom;
        endDateSelectedFilter = defaultTo;
    }

    @Override
    protected void initWithDefaultValues() {
        // Without a server range, the bounds run from one month before now up to now, and the
        // selection covers that whole span.
        DateTime dateTimeNow = new DateTime();

        // Joda's DateTime.toString() gives an ISO-8601 timestamp, so formatDateToDisplay receives
        // that form here rather than the yyyy-MM-dd form used in initWithDateRangeValues.
        String dateStartFormatted = dateTimeNow.minusMonths(1).toString();
        String dateEndFormatted = dateTimeNow.toString();
        minDate = FormatterClass.formatDateToDisplay(dateStartFormatted);
        maxDate = FormatterClass.formatDateToDisplay(dateEndFormatted);
        startDateSelectedFilter = minDate;
        endDateSelectedFilter = maxDate;
    }

    @Override
    protected ArrayList<GenericFilterDialog.GenericFilterObject> generateFilterObjects(Context activity) {
        // The order in which objects are added is the contract with searchParameters, which reads
        // the results back at positions 0, 1 and 2.
        ArrayList<GenericFilterDialog.GenericFilterObject> genericFilterObjects = new ArrayList<>();

        // 659874: list filter, 654986: date range picker filter
        genericFilterObjects.add(new GenericFilterDialog.GenericFilterObject(659874,
                activity.getString(R.string.cip_history_filter_request_type_filter_hint), requestTypeStringList, null, requestTypeSelectedIndex));

        // The from-label string is passed twice, as the filter title and as the start label,
        // followed by the bounds and the current selection.
        genericFilterObjects.add(new GenericFilterDialog.GenericFilterObject(654986,
                activity.getString(R.string.cip_history_filter_date_search_from),
                activity.getResources().getString(R.string.cip_history_filter_date_search_from),
                activity.getResources().getString(R.string.cip_history_filter_date_search_to),
                getMinDate(), getMaxDate(), getStartDateSelectedFilter(), getEndDateSelectedFilter()));

        // Status list filter at position 2; it preselects statusSelectedIndex.
        genericFilterObjects.add(new GenericFilterDialog.GenericFilterObject(659874,
                activity.getString(R.string.cip_history_filter_status), statusStringList, null, statusSelectedIndex));

        return genericFilterObjects;
    }

    @Override
    protected void searchParameters(ArrayList<GenericFilterDialog.GenericFilterResult> genericFilterResultArrayList) {

        // A null result list leaves every selection as it was.
        if (genericFilterResultArrayList == null) {
            return;
        }
        // Maps the chosen display text back to its index in the display list; the loop over the
        // service items only confirms the text belongs to a known item, so an unknown text leaves
        // the index unchanged.
        if (genericFilterResultArrayList.get(0).getResult() != null) {
            for (GenericItemsTableNameResponse.GenericItemsEntity genericItemsEntity : requestTypeFromService) {
                if (genericFilterResultArrayList.get(0).getResult().equals(genericItemsEntity.getDisplay())) {
                    setRequestTypeSelectedIndex(requestTypeStringList.indexOf(genericFilterResultArrayList.get(0).getResult()));
                    break;
                }
            }
        }
        if (genericFilterResultArrayList.get(1).getResult() != null) {
            // The date result is a two-element list with the start at index 0 and the end at index
            // 1; both are stored as given.
            ArrayList<String> preselectedDates = (ArrayList<String>)genericFilterResultArrayList.get(1).getResult();
            setStartDateSelectedFilter(preselectedDates.get(0));
            setEndDateSelectedFilter(preselectedDates.get(1));
        }
        // Same text-to-index mapping as the request type, here for the status filter at position
        // 2.
        if (genericFilterResultArrayList.get(2).getResult() != null) {
            for (GenericItemsTableNameResponse.GenericItemsEntity genericItemsEntity : statusFromService) {
                if (genericFilterResultArrayList.get(2).getResult().equals(genericItemsEntity.getDisplay())) {
                    setStatusSelectedIndex(statusStringList.indexOf(genericFilterResultArrayList.get(2).getResult()));
                    break;
                }
            }
        }

    }

    public String getStartDateSelectedFilter() {
        return startDateSelectedFilter;
    }

    public void setStartDateSelectedFilter(String startDateSelectedFilter) {
        this.startDateSelectedFilter = startDateSelectedFilter;
    }

    public String getEndDateSelectedFilter() {
        return endDateSelectedFilter;
    }

    public void setEndDateSelectedFilter(String endDateSelectedFilter) {
        this.endDateSelectedFilter = endDateSelectedFilter;
    }

    public String getMinDate() {
        return minDate;
    }

    public void setMinDate(String minDate) {
        this.minDate = minDate;
    }

    public String getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(String maxDate) {
        this.maxDate = maxDate;
    }

    public int getRequestTypeSelectedIndex() {
        return requestTypeSelectedIndex;
    }

    public void setRequestTypeSelectedIndex(int requestTypeSelectedIndex) {
        this.requestTypeSelectedIndex = requestTypeSelectedIndex;
    }

    public int getStatusSelectedIndex() {
        return statusSelectedIndex;
    }

    public void setStatusSelectedIndex(int statusSelectedIndex) {
        this.statusSelectedIndex = statusSelectedIndex;
    }
}
