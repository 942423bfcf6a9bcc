package com.taltalio.plannedimmunity.entity;

/**
 * BaseTokenEntity whose payload is a single Reservation.
 */
public class ReservationDetailEntity extends BaseTokenEntity<Reservation> {

}
