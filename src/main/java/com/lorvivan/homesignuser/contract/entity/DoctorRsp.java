/*
 * Adds nothing to BaseRsp; it is read only for its status fields.
 */
package com.lorvivan.homesignuser.contract.entity;

import java.io.Serializable;

public class DoctorRsp extends BaseRsp {}
