package it.renvalor.qauthenticator.common.scanner
