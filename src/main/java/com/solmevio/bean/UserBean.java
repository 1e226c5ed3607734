package com.solmevio.bean;

import java.io.Serializable;

/**
 * User of the current session (the type of Session's field).
 */
public class UserBean implements Serializable {
}
