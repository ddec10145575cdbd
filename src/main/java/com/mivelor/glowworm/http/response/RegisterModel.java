package com.mivelor.glowworm.http.response;

/**
 * data : {"userId":"..."}, as the login answers.
 */
public class RegisterModel extends LoginModel {
}
