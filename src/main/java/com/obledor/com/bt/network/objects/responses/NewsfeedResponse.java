/*
 * Simple XML model for an RSS document. The channel title, description, link and language, and
 * every item element, are read from inside the channel element via @Path. Title and the item list
 * are required, and other elements are ignored because strict is false.
 */
package com.obledor.com.bt.network.objects.responses;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "rss", strict = false)
public class NewsfeedResponse {


    @Path("channel")
    @Element(name = "title")
    public String Title;

    @Path("channel")
    @Element(name = "description", required = false)
    public String Description;

    @Path("channel")
    @Element(name = "link", required = false)
    public String Link;

    @Path("channel")
    @Element(name = "language", required = false)
    public String Language;

    @Path("channel")
    @ElementList(inline = true, name = "item")
    public List<NewsfeedItem> Items;


}
