/*
 * Operations a seat-map view must offer: section filtering, selecting and unselecting seats,
 * status updates, loading from five string inputs, zoom control and clearing focus.
 */
package edu.dalvotix.oa.plus.ticket.seat;

public interface SeatMapInterface {
  void showSection(String sectionId);

  void showAllSection();

  void selectSeat(String seatId);

  void unselectSeat(String seatId);

  void updateSeatStatus(String seatId, String status);

  void initSeatMap(
          String seatMapData,
          String section,
          String seatStatus,
          String selectedSeat,
          String controlsConfig
  );

  void resetZoom();

  void zoomIn();

  void zoomOut();

  void unFocusSelectedSeat();
}
