/*
 * Describes a product entry in the subscription model as Gson maps it: an id, a process type id
 * and three flags for allowing multiples, requiring a session and persisting temporary data. The
 * values are only stored and exposed through getters and setters, and nothing here acts on the
 * flags.
 */
package com.obledor.android.core.model.network.objects.productSubscription;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Product implements Serializable{

    @SerializedName("Id")
    private Integer Id;
	
	@SerializedName("AllowMultiple")
	private Boolean AllowMultiple;
	
	@SerializedName("RequireSession")
	private Boolean RequireSession;

	@SerializedName("ProcessTypeId")
	private Integer ProcessTypeId;
	
	@SerializedName("PersistTempData")
	private Boolean PersistTempData;
	
	/**
	 * Each argument is stored unchanged, and null is accepted for every value.
	 */
	public Product(Integer id, Boolean allowMultiple, Boolean requireSession, Integer processTypeId, Boolean persistTempData){
        this.Id = id;
		this.AllowMultiple = allowMultiple;
		this.RequireSession = requireSession;
		this.ProcessTypeId = processTypeId;
		this.PersistTempData = persistTempData;
	}
	
	public Boolean getAllowMultiple(){
		return AllowMultiple;
	}

	public Integer getId(){
        return Id;
    }
	
	public Boolean getPersistTempData(){
		return PersistTempData;
	}
	
	public Integer getProcessTypeId(){
		return ProcessTypeId;
	}
	
	public Boolean getRequireSession(){
		return RequireSession;
	}
	public void setAllowMultiple(Boolean allowMultiple){
		this.AllowMultiple = allowMultiple;
	}

	public void setId(Integer id){
        this.Id = id;
    }
	
	public void setPersistTempData(Boolean persistTempData){
		this.PersistTempData = persistTempData;
	}
	public void setProcessTypeId(Integer processTypeId){
		this.ProcessTypeId = processTypeId;
	}
	
	public void setRequireSession(Boolean requireSession){
		this.RequireSession = requireSession;
	}
    @Override
    public String toString(){
        // Only requireSession is quoted, so a true value prints as requireSession='true' while the
        // other flags print bare.
        return "Product{" +
                "id=" + Id +
                ", allowMultiple=" + AllowMultiple +
                ", requireSession='" + RequireSession + '\'' +
                ", processTypeId=" + ProcessTypeId +
                ", persistTempData=" + PersistTempData +
                '}';
    }
}
