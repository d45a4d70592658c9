package com.models;

/** A row of the client lists: the same fields as OrderClientMd, of which the lists read a part. */
public class ClientListMd extends OrderClientMd {
}
