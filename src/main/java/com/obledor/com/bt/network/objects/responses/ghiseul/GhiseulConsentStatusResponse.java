package com.obledor.com.bt.network.objects.responses.ghiseul;

public class GhiseulConsentStatusResponse {
}
