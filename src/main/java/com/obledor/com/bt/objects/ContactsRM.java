/*
 * Gson-mapped contact record with five string fields named after the JSON keys Email, Nume,
 * Sucursala, Telefon and Unitatea. Each getter returns the raw string, which is null when the key
 * was absent. Setters overwrite values without any validation.
 */
package com.obledor.com.bt.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactsRM implements Serializable
{

	@SerializedName("Email")
	private String Email;
	@SerializedName("Nume")
	private String Nume;
	@SerializedName("Sucursala")
	private String Sucursala;
	@SerializedName("Telefon")
	private String Telefon;
	@SerializedName("Unitatea")
	private String Unitatea;

	public String getUnitatea()
	{
		return Unitatea;
	}

	public void setUnitatea(String unitatea)
	{
		Unitatea = unitatea;
	}

	public String getTelefon()
	{
		return Telefon;
	}

	public void setTelefon(String telefon)
	{
		Telefon = telefon;
	}

	public String getSucursala()
	{
		return Sucursala;
	}

	public void setSucursala(String sucursala)
	{
		Sucursala = sucursala;
	}

	public String getNume()
	{
		return Nume;
	}

	public void setNume(String nume)
	{
		Nume = nume;
	}

	public String getEmail()
	{
		return Email;
	}

	public void setEmail(String email)
	{
		Email = email;
	}
}
